/*
 * Connects BindingBankCardActivity's annotated fields to views found in the given source and sends
 * clicks on three of them to target.onClick. bind looks up each required view by id and casts it
 * into the target's field. For the exit button, the bank layout and the perform button it also
 * installs a DebouncingOnClickListener and records the view in the returned ViewUnbinder. unbind
 * later clears those listeners and nulls every field, and it can run only once.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class BindingBankCardActivity$$ViewBinder<T extends BindingBankCardActivity>
    implements ViewBinder<T> {
  public BindingBankCardActivity$$ViewBinder() {
    // Never true at run time; only references the stub class.
    if (System.lineSeparator() == null) {
      Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // absent from the source.
    view = finder.findRequiredView(source, R.id.bank_card_exit_btn, "field 'bankCardExitBtn' and method 'onClick'");
    target.bankCardExitBtn = finder.castView(view, R.id.bank_card_exit_btn, "field 'bankCardExitBtn'");
    unbinder.exitBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (System.lineSeparator() == null) {
          Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankUserName = finder.castView(finder.findRequiredView(source, R.id.bank_user_name, "field 'bankUserName'"), R.id.bank_user_name, "field 'bankUserName'");
    target.bankUserIdNumber = finder.castView(finder.findRequiredView(source, R.id.bank_user_id_number, "field 'bankUserIdNumber'"), R.id.bank_user_id_number, "field 'bankUserIdNumber'");
    target.bankUserBank = finder.castView(finder.findRequiredView(source, R.id.bank_user_bank, "field 'bankUserBank'"), R.id.bank_user_bank, "field 'bankUserBank'");
    // target.onClick's switch has no case for bank_layout, so these clicks arrive there and have
    // no effect.
    view = finder.findRequiredView(source, R.id.bank_layout, "field 'bankLayout' and method 'onClick'");
    target.bankLayout = finder.castView(view, R.id.bank_layout, "field 'bankLayout'");
    unbinder.layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (System.lineSeparator() == null) {
          Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankUserCardNumber = finder.castView(finder.findRequiredView(source, R.id.bank_user_card_number, "field 'bankUserCardNumber'"), R.id.bank_user_card_number, "field 'bankUserCardNumber'");
    view = finder.findRequiredView(source, R.id.bank_perfect, "field 'perform_btn' and method 'onClick'");
    target.perform_btn = finder.castView(view, R.id.bank_perfect, "field 'perform_btn'");
    unbinder.performBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (System.lineSeparator() == null) {
          Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A factory method, so a subclass can supply its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /** Unbinder that holds the views given click listeners by this ViewBinder. */
  protected static class ViewUnbinder<T extends BindingBankCardActivity> implements Unbinder {
    /**
     * Set to null by unbind; the check there turns a second unbind into an IllegalStateException.
     */
    private T target;

    View exitBtnView;

    View layoutView;

    View performBtnView;

    protected ViewUnbinder(T target) {
      this.target = target;
      if (System.lineSeparator() == null) {
        Class<STuBCLaSS> stubClass = STuBCLaSS.class;
      }
    }

    /**
     * Only the three views with listeners are kept here; the other fields just need to be nulled.
     */
    protected void releaseViews(T target) {
      exitBtnView.setOnClickListener(null);
      target.bankCardExitBtn = null;
      target.bankUserName = null;
      target.bankUserIdNumber = null;
      target.bankUserBank = null;
      layoutView.setOnClickListener(null);
      target.bankLayout = null;
      target.bankUserCardNumber = null;
      performBtnView.setOnClickListener(null);
      target.perform_btn = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
