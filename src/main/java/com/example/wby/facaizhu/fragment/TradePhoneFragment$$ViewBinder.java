/*
 * Attaches a TradePhoneFragment to its inflated views. bind looks up each required view by id,
 * casts it into the matching fragment field, and routes taps on the three clickable views to the
 * fragment's single onClick. The returned PhoneUnbinder holds those three views so that unbind can
 * later detach their listeners and null every bound field. unbind may run only once per bind.
 */
package com.example.wby.facaizhu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class TradePhoneFragment$$ViewBinder<T extends TradePhoneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    PhoneUnbinder<T> viewBinding = createUnbinder(target);
    target.tradePhoneText = finder.castView(finder.findRequiredView(source, R.id.trade_phone_text, "field 'tradePhoneText'"), R.id.trade_phone_text, "field 'tradePhoneText'");
    View view;
    // The description names both the field and the handler; when the layout lacks this id,
    // findRequiredView throws with this text instead of returning null.
    view = finder.findRequiredView(source, R.id.trade_phone_clean_img, "field 'tradePhoneCleanImg' and method 'onClick'");
    target.tradePhoneCleanImg = finder.castView(view, R.id.trade_phone_clean_img, "field 'tradePhoneCleanImg'");
    viewBinding.cleanImgView = view;
    // The debouncing listener ignores taps that repeat too quickly. It then forwards the tap to
    // the fragment's shared onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tradeAuthCode = finder.castView(finder.findRequiredView(source, R.id.trade_auth_code, "field 'tradeAuthCode'"), R.id.trade_auth_code, "field 'tradeAuthCode'");
    View view1;
    view1 = finder.findRequiredView(source, R.id.trade_send_code_btn, "field 'tradeSendCodeBtn' and method 'onClick'");
    target.tradeSendCodeBtn = finder.castView(view1, R.id.trade_send_code_btn, "field 'tradeSendCodeBtn'");
    viewBinding.sendCodeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2;
    view2 = finder.findRequiredView(source, R.id.trade_next_btn, "field 'tradenextBtn' and method 'onClick'");
    target.tradenextBtn = finder.castView(view2, R.id.trade_next_btn, "field 'tradenextBtn'");
    viewBinding.nextView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected PhoneUnbinder<T> createUnbinder(T target) {
    return new PhoneUnbinder<T>(target);
  }

  protected static class PhoneUnbinder<T extends TradePhoneFragment> implements Unbinder {
    private T target;

    View cleanImgView;

    View sendCodeView;

    View nextView;

    protected PhoneUnbinder(T target) {
      this.target = target;
    }

    protected void releaseFields(T target) {
      target.tradePhoneText = null;

      // Listeners are removed through the views stored in the unbinder, because the fragment field
      // pointing at the same view is nulled on the next line.
      cleanImgView.setOnClickListener(null);
      target.tradePhoneCleanImg = null;
      target.tradeAuthCode = null;

      sendCodeView.setOnClickListener(null);
      target.tradeSendCodeBtn = null;

      nextView.setOnClickListener(null);
      target.tradenextBtn = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so a second unbind throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }
  }
}
