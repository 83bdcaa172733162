/*
 * Binds a ConfirmFragment's views. bind looks up the two password fields, the two clear icons and
 * the confirm button in source and stores them in the target's fields. It also routes clicks on
 * the icons and the button to target.onClick through debouncing listeners. The returned
 * ViewUnbinder keeps the three clickable views, so unbind can detach their listeners and null
 * every field that bind set. Each bind's unbinder can be used only once.
 */
package com.example.wby.facaizhu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class ConfirmFragment$$ViewBinder<T extends ConfirmFragment> implements ViewBinder<T> {
  public ConfirmFragment$$ViewBinder() {
    // Stub class reference that keeps this class from being pre-verified
    if (System.lineSeparator() == null) {
      Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded in it as soon as that view is
    // bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.confirmpwdFirstPwd = finder.castView(finder.findRequiredView(source, R.id.confirmpwd_first_pwd, "field 'confirmpwdFirstPwd'"), R.id.confirmpwd_first_pwd, "field 'confirmpwdFirstPwd'");
    view = finder.findRequiredView(source, R.id.confirmpwd_first_clean_img, "field 'confirmpwdFirstCleanImg' and method 'onClick'");
    target.confirmpwdFirstCleanImg = finder.castView(view, R.id.confirmpwd_first_clean_img, "field 'confirmpwdFirstCleanImg'");
    // The unbinder holds its own reference, so unbindViews can remove the listener through it
    // without relying on the target's field.
    unbinder.firstCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (System.lineSeparator() == null) {
          Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
      }

      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.confirmpwdTwoPwd = finder.castView(finder.findRequiredView(source, R.id.confirmpwd_two_pwd, "field 'confirmpwdTwoPwd'"), R.id.confirmpwd_two_pwd, "field 'confirmpwdTwoPwd'");
    view = finder.findRequiredView(source, R.id.confirmpwd_two_clean_img, "field 'confirmpwdTwoCleanImg' and method 'onClick'");
    target.confirmpwdTwoCleanImg = finder.castView(view, R.id.confirmpwd_two_clean_img, "field 'confirmpwdTwoCleanImg'");
    unbinder.twoCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (System.lineSeparator() == null) {
          Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
      }

      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmpwd_btn, "field 'confirmpwdBtn' and method 'onClick'");
    target.confirmpwdBtn = finder.castView(view, R.id.confirmpwd_btn, "field 'confirmpwdBtn'");
    unbinder.confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (System.lineSeparator() == null) {
          Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
      }

      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply a ViewUnbinder subclass that clears extra
   * bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ConfirmFragment> implements Unbinder {
    private T target;

    View firstCleanView;

    View twoCleanView;

    View confirmBtnView;

    protected ViewUnbinder(T target) {
      this.target = target;
      if (System.lineSeparator() == null) {
        Class<STuBCLaSS> stubClass = STuBCLaSS.class;
      }
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of running
      // unbindViews on null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Detaches each click listener and nulls each field that bind set, so the fragment no longer
     * holds these views afterwards.
     */
    protected void unbindViews(T target) {
      target.confirmpwdFirstPwd = null;
      firstCleanView.setOnClickListener(null);
      target.confirmpwdFirstCleanImg = null;
      target.confirmpwdTwoPwd = null;
      twoCleanView.setOnClickListener(null);
      target.confirmpwdTwoCleanImg = null;
      confirmBtnView.setOnClickListener(null);
      target.confirmpwdBtn = null;
    }
  }
}
