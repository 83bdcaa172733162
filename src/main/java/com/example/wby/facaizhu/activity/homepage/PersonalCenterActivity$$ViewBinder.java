/*
 * Connects a PersonalCenterActivity to the views of its layout. bind looks up each required id,
 * casts the view into the matching activity field, and for seven of them installs a click listener
 * that forwards to the activity's onClick. Those seven views are also recorded in a
 * PersonalCenterUnbinder, which bind returns. Calling unbind on it once detaches those listeners
 * and nulls every bound field; a second call throws.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

/**
 * Typed on T so a subclass of the activity can be bound by the same code; every field written here
 * must be at least package-visible, since it is assigned directly.
 */
public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ViewBinder<T> {
  /**
   * source is the object the finder searches and target receives the views. findRequiredView fails
   * when the id is absent and uses the quoted text to name the field in the error; castView
   * converts the View to the field's declared type. The local view is reused for each clickable
   * id, so each one is stored in the unbinder before the next lookup overwrites it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded as soon as it is found.
    PersonalCenterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.personal_exit_btn, "field 'personalExitBtn' and method 'onClick'");
    target.personalExitBtn = finder.castView(view, R.id.personal_exit_btn, "field 'personalExitBtn'");
    unbinder.exitButtonView = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts to the view has run,
    // then calls doClick. All seven clickable ids go to the same target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.personalHeadImg = finder.castView(finder.findRequiredView(source, R.id.personal_head_img, "field 'personalHeadImg'"), R.id.personal_head_img, "field 'personalHeadImg'");
    target.personalName = finder.castView(finder.findRequiredView(source, R.id.personal_name, "field 'personalName'"), R.id.personal_name, "field 'personalName'");
    target.personalPhone = finder.castView(finder.findRequiredView(source, R.id.personal_phone, "field 'personalPhone'"), R.id.personal_phone, "field 'personalPhone'");
    target.selectAddressImg = finder.castView(finder.findRequiredView(source, R.id.select_address_img, "field 'selectAddressImg'"), R.id.select_address_img, "field 'selectAddressImg'");
    view = finder.findRequiredView(source, R.id.personal_head_layout, "field 'personalHeadLayout' and method 'onClick'");
    target.personalHeadLayout = finder.castView(view, R.id.personal_head_layout, "field 'personalHeadLayout'");
    unbinder.headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bankImg = finder.castView(finder.findRequiredView(source, R.id.bank_img, "field 'bankImg'"), R.id.bank_img, "field 'bankImg'");
    view = finder.findRequiredView(source, R.id.personal_bank_layout, "field 'personalBankLayout' and method 'onClick'");
    target.personalBankLayout = finder.castView(view, R.id.personal_bank_layout, "field 'personalBankLayout'");
    unbinder.bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.pwdImg = finder.castView(finder.findRequiredView(source, R.id.pwd_img, "field 'pwdImg'"), R.id.pwd_img, "field 'pwdImg'");
    view = finder.findRequiredView(source, R.id.personal_login_pwd_layout, "field 'personalLoginPwdLayout' and method 'onClick'");
    target.personalLoginPwdLayout = finder.castView(view, R.id.personal_login_pwd_layout, "field 'personalLoginPwdLayout'");
    unbinder.loginPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tradeImg = finder.castView(finder.findRequiredView(source, R.id.trade_img, "field 'tradeImg'"), R.id.trade_img, "field 'tradeImg'");
    view = finder.findRequiredView(source, R.id.personal_trade_pwd_layout, "field 'personalTradePwdLayout' and method 'onClick'");
    target.personalTradePwdLayout = finder.castView(view, R.id.personal_trade_pwd_layout, "field 'personalTradePwdLayout'");
    unbinder.tradePwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gestureImg = finder.castView(finder.findRequiredView(source, R.id.gesture_img, "field 'gestureImg'"), R.id.gesture_img, "field 'gestureImg'");
    target.gestureSwitchBtn = finder.castView(finder.findRequiredView(source, R.id.gesture_switch_btn, "field 'gestureSwitchBtn'"), R.id.gesture_switch_btn, "field 'gestureSwitchBtn'");
    view = finder.findRequiredView(source, R.id.personal_gesture_pwd_layout, "field 'personalGesturePwdLayout' and method 'onClick'");
    target.personalGesturePwdLayout = finder.castView(view, R.id.personal_gesture_pwd_layout, "field 'personalGesturePwdLayout'");
    unbinder.gesturePwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.versionImg = finder.castView(finder.findRequiredView(source, R.id.version_img, "field 'versionImg'"), R.id.version_img, "field 'versionImg'");
    target.versionInfoText = finder.castView(finder.findRequiredView(source, R.id.version_info_text, "field 'versionInfoText'"), R.id.version_info_text, "field 'versionInfoText'");
    // The version row is bound without a listener; the activity attaches its own click handler in
    // initViews, so this view is not kept in the unbinder.
    target.personalVersionInfoLayout = finder.castView(finder.findRequiredView(source, R.id.personal_version_info_layout, "field 'personalVersionInfoLayout'"), R.id.personal_version_info_layout, "field 'personalVersionInfoLayout'");
    view = finder.findRequiredView(source, R.id.exit_login_btn, "field 'exitLoginBtn' and method 'onClick'");
    target.exitLoginBtn = finder.castView(view, R.id.exit_login_btn, "field 'exitLoginBtn'");
    unbinder.exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The unbinder holds a reference to target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder subclass with its own
   * releaseViews.
   */
  protected PersonalCenterUnbinder<T> createUnbinder(T target) {
    return new PersonalCenterUnbinder<>(target);
  }

  /**
   * Holds what is needed to undo a bind: the target, plus each view whose listener must be
   * removed.
   */
  protected static class PersonalCenterUnbinder<T extends PersonalCenterActivity> implements Unbinder {
    /**
     * Nulled by unbind and tested there, which is how a second unbind is detected.
     */
    private T target;

    View exitButtonView;

    View headLayoutView;

    View bankLayoutView;

    View loginPwdLayoutView;

    View tradePwdLayoutView;

    View gesturePwdLayoutView;

    View exitLoginView;

    protected PersonalCenterUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed; subclasses change releaseViews instead.
     * Clearing target afterwards drops the unbinder's reference to the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Each listener is removed because the anonymous listener captures target, so a view that
     * outlives the activity would otherwise keep it reachable. All seven stored views are non-null
     * here whenever bind completed.
     */
    protected void releaseViews(T target) {
      exitButtonView.setOnClickListener(null);
      target.personalExitBtn = null;
      target.personalHeadImg = null;
      target.personalName = null;
      target.personalPhone = null;
      target.selectAddressImg = null;
      headLayoutView.setOnClickListener(null);
      target.personalHeadLayout = null;
      target.bankImg = null;
      bankLayoutView.setOnClickListener(null);
      target.personalBankLayout = null;
      target.pwdImg = null;
      loginPwdLayoutView.setOnClickListener(null);
      target.personalLoginPwdLayout = null;
      target.tradeImg = null;
      tradePwdLayoutView.setOnClickListener(null);
      target.personalTradePwdLayout = null;
      target.gestureImg = null;
      target.gestureSwitchBtn = null;
      gesturePwdLayoutView.setOnClickListener(null);
      target.personalGesturePwdLayout = null;
      target.versionImg = null;
      target.versionInfoText = null;
      target.personalVersionInfoLayout = null;
      exitLoginView.setOnClickListener(null);
      target.exitLoginBtn = null;
    }
  }
}
