/*
 * Binds the six views of RegistSettingPhoneFragment by resource id into the target's fields and
 * sends clicks on the clear icon, the send-code button and the next button to the target's single
 * onClick method. bind fills the fields and records each clickable view in a ViewUnbinder, which
 * it returns. Calling unbind on that object removes those click listeners and nulls every bound
 * field. A second unbind call throws.
 */
package com.example.wby.facaizhu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class RegistSettingPhoneFragment$$ViewBinder<T extends RegistSettingPhoneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and is used in the error message if the id is missing
    // from the layout or the view has the wrong type.
    target.userPhoneText = finder.castView(finder.findRequiredView(source, R.id.user_phone_text, "field 'userPhoneText'"), R.id.user_phone_text, "field 'userPhoneText'");
    view = finder.findRequiredView(source, R.id.regist_phone_clean_img, "field 'registPhoneCleanImg' and method 'onClick'");
    target.registPhoneCleanImg = finder.castView(view, R.id.regist_phone_clean_img, "field 'registPhoneCleanImg'");
    // Kept so unbindViews can later detach this view's listener; only the three clickable views
    // are stored this way.
    unbinder.cleanImgView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // passes the clicked view to the target's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userAuthCode = finder.castView(finder.findRequiredView(source, R.id.user_auth_code, "field 'userAuthCode'"), R.id.user_auth_code, "field 'userAuthCode'");
    view = finder.findRequiredView(source, R.id.send_code_btn, "field 'sendCodeBtn' and method 'onClick'");
    target.sendCodeBtn = finder.castView(view, R.id.send_code_btn, "field 'sendCodeBtn'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.facaizhuUserAgreement = finder.castView(finder.findRequiredView(source, R.id.facaizhu_user_agreement, "field 'facaizhuUserAgreement'"), R.id.facaizhu_user_agreement, "field 'facaizhuUserAgreement'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends RegistSettingPhoneFragment> implements Unbinder {
    private T target;

    View cleanImgView;

    View sendCodeView;

    View nextView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Each stored view has its listener removed before the matching field is nulled; fields
     * without click handling are simply set to null.
     */
    protected void unbindViews(T target) {
      target.userPhoneText = null;

      cleanImgView.setOnClickListener(null);
      target.registPhoneCleanImg = null;
      target.userAuthCode = null;

      sendCodeView.setOnClickListener(null);
      target.sendCodeBtn = null;

      nextView.setOnClickListener(null);
      target.nextBtn = null;
      target.facaizhuUserAgreement = null;
    }
  }
}
