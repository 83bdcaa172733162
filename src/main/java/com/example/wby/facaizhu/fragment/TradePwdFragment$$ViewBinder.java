/*
 * Attaches a TradePwdFragment to its views. bind fills the six annotated fields by id and gives
 * the two clear icons and the Next button debouncing click listeners, all forwarding to the
 * fragment's onClick. PwdUnbinder keeps those three clickable views so that unbind can detach
 * their listeners and null every bound field. Calling unbind twice throws.
 */
package com.example.wby.facaizhu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class TradePwdFragment$$ViewBinder<T extends TradePwdFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view found below can be stored in it for later listener
    // removal.
    PwdUnbinder<T> viewBinding = createUnbinder(target);
    target.tradeFirstPwd = finder.castView(finder.findRequiredView(source, R.id.trade_first_pwd, "field 'tradeFirstPwd'"), R.id.trade_first_pwd, "field 'tradeFirstPwd'");
    // oldPwdLayout is only assigned, with no listener, so the unbinder does not need to keep it.
    target.oldPwdLayout = finder.castView(finder.findRequiredView(source, R.id.old_pwd_layout, "field 'oldPwdLayout'"), R.id.old_pwd_layout, "field 'oldPwdLayout'");
    target.tradeTwoPwd = finder.castView(finder.findRequiredView(source, R.id.trade_two_pwd, "field 'tradeTwoPwd'"), R.id.trade_two_pwd, "field 'tradeTwoPwd'");
    View view;
    // The description text appears in the exception findRequiredView throws when this id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.trade_two_clean_img, "field 'tradeTwoCleanImg' and method 'onClick'");
    target.tradeTwoCleanImg = finder.castView(view, R.id.trade_two_clean_img, "field 'tradeTwoCleanImg'");
    viewBinding.twoCleanImg = view;
    // Taps are debounced and then passed to the fragment's onClick, which switches on the view id;
    // the other two clickable views are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view1;
    view1 = finder.findRequiredView(source, R.id.trade_next_btn, "field 'tradeNextBtn' and method 'onClick'");
    target.tradeNextBtn = finder.castView(view1, R.id.trade_next_btn, "field 'tradeNextBtn'");
    viewBinding.nextBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2;
    view2 = finder.findRequiredView(source, R.id.trade_first_clean_img, "field 'tradeFirstCleanImg' and method 'onClick'");
    target.tradeFirstCleanImg = finder.castView(view2, R.id.trade_first_clean_img, "field 'tradeFirstCleanImg'");
    viewBinding.firstCleanImgView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected PwdUnbinder<T> createUnbinder(T target) {
    return new PwdUnbinder<T>(target);
  }

  protected static class PwdUnbinder<T extends TradePwdFragment> implements Unbinder {
    private T target;

    View twoCleanImg;

    View nextBtnView;

    View firstCleanImgView;

    protected PwdUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears all six fields the binder assigned, removing each listener through the stored view
     * before nulling the matching field.
     */
    protected void releaseFields(T target) {
      target.tradeFirstPwd = null;
      target.oldPwdLayout = null;
      target.tradeTwoPwd = null;

      twoCleanImg.setOnClickListener(null);
      target.tradeTwoCleanImg = null;

      nextBtnView.setOnClickListener(null);
      target.tradeNextBtn = null;

      firstCleanImgView.setOnClickListener(null);
      target.tradeFirstCleanImg = null;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a repeated call fails here instead of releasing fields a
      // second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }
  }
}
