/*
 * Connects LoginActivity's annotated fields and its onClick method to the views of the login
 * layout, and returns an Unbinder that undoes this. bind looks up each required view by id and
 * casts it into the target field. For the six clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps the view in the unbinder.
 * Later, unbindViews uses those kept views to drop the listeners and nulls every bound field, and
 * unbind allows this to happen only once.
 */
package com.example.wby.facaizhu.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks the id. A renamed or
    // removed view therefore fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.login_exit_btn, "field 'loginExitBtn' and method 'onClick'");
    target.loginExitBtn = finder.castView(view, R.id.login_exit_btn, "field 'loginExitBtn'");
    // The view is kept here because the field itself is nulled on unbind, so the listener can only
    // be cleared through this reference.
    unbinder.exitView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields and the coordinator label get no listener, so the unbinder keeps no view
    // for them.
    target.accountNumberText = finder.castView(finder.findRequiredView(source, R.id.account_number_text, "field 'accountNumberText'"), R.id.account_number_text, "field 'accountNumberText'");
    target.accountPasswordText = finder.castView(finder.findRequiredView(source, R.id.account_password_text, "field 'accountPasswordText'"), R.id.account_password_text, "field 'accountPasswordText'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onClick'");
    target.forgotPassword = finder.castView(view, R.id.forgot_password, "field 'forgotPassword'");
    unbinder.forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_regist_text, "field 'userRegistText' and method 'onClick'");
    target.userRegistText = finder.castView(view, R.id.user_regist_text, "field 'userRegistText'");
    unbinder.registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone_clean_img, "field 'loginPhoneCleanImg' and method 'onClick'");
    target.loginPhoneCleanImg = finder.castView(view, R.id.login_phone_clean_img, "field 'loginPhoneCleanImg'");
    unbinder.phoneCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_pwd_clean_img, "field 'loginPwdCleanImg' and method 'onClick'");
    target.loginPwdCleanImg = finder.castView(view, R.id.login_pwd_clean_img, "field 'loginPwdCleanImg'");
    unbinder.pwdCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coordinator = finder.castView(finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'");
    return unbinder;
  }

  /**
   * Kept as a separate factory so that a subclass can supply its own unbinder type.
   */
  protected LoginUnbinder<T> createUnbinder(T target) {
    return new LoginUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views. bind sets these view fields before unbind can
   * ever read them.
   */
  protected static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View exitView;

    View loginView;

    View forgotView;

    View registView;

    View phoneCleanView;

    View pwdCleanView;

    protected LoginUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view the listener is cleared before its field is nulled. This list must
     * cover the same views that bind touched.
     */
    protected void unbindViews(T target) {
      exitView.setOnClickListener(null);
      target.loginExitBtn = null;
      target.accountNumberText = null;
      target.accountPasswordText = null;
      loginView.setOnClickListener(null);
      target.loginBtn = null;
      forgotView.setOnClickListener(null);
      target.forgotPassword = null;
      registView.setOnClickListener(null);
      target.userRegistText = null;
      phoneCleanView.setOnClickListener(null);
      target.loginPhoneCleanImg = null;
      pwdCleanView.setOnClickListener(null);
      target.loginPwdCleanImg = null;
      target.coordinator = null;
    }

    @Override public final void unbind() {
      // A second call throws, because target is set to null after the first call; callers must
      // unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
