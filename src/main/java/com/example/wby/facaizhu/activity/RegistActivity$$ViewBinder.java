/*
 * Wires the registration screen's views into a RegistActivity. bind finds each view by id in the
 * source, casts it to the field's type and stores it on the target. Only the exit view gets a
 * click listener, which is debounced. The other seven bound views get no listeners, so the
 * unbinder keeps just the exit view for later detaching. Unbinding nulls all eight fields and may
 * happen once.
 */
package com.example.wby.facaizhu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before any lookup so the exit view can be recorded on it right where it is found.
    RegistUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed layout id breaks binding
    // at startup rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.regist_exit_btn, "field 'registExitBtn' and method 'onClick'");
    target.registExitBtn = finder.castView(view, R.id.regist_exit_btn, "field 'registExitBtn'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.settingPhone = finder.castView(finder.findRequiredView(source, R.id.setting_phone, "field 'settingPhone'"), R.id.setting_phone, "field 'settingPhone'");
    target.settingLoginPassword = finder.castView(finder.findRequiredView(source, R.id.setting_login_password, "field 'settingLoginPassword'"), R.id.setting_login_password, "field 'settingLoginPassword'");
    target.getTiyanjin = finder.castView(finder.findRequiredView(source, R.id.get_tiyanjin, "field 'getTiyanjin'"), R.id.get_tiyanjin, "field 'getTiyanjin'");
    target.registSendPhoneContent = finder.castView(finder.findRequiredView(source, R.id.regist_send_phone_content, "field 'registSendPhoneContent'"), R.id.regist_send_phone_content, "field 'registSendPhoneContent'");
    target.registCodeLayout = finder.castView(finder.findRequiredView(source, R.id.regist_code_layout, "field 'registCodeLayout'"), R.id.regist_code_layout, "field 'registCodeLayout'");
    target.registFragment = finder.castView(finder.findRequiredView(source, R.id.regist_fragment, "field 'registFragment'"), R.id.regist_fragment, "field 'registFragment'");
    // The field is named buzhou_layout but the layout id is regist_buzhou_layout; both names must
    // stay in step with the activity and the layout.
    target.buzhou_layout = finder.castView(finder.findRequiredView(source, R.id.regist_buzhou_layout, "field 'buzhou_layout'"), R.id.regist_buzhou_layout, "field 'buzhou_layout'");
    return unbinder;
  }

  protected RegistUnbinder<T> createUnbinder(T target) {
    return new RegistUnbinder<>(target);
  }

  protected static class RegistUnbinder<T extends RegistActivity> implements Unbinder {
    private T target;

    View exitView;

    protected RegistUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the exit view had a listener, so it is the only one detached; the rest are simply
     * dropped from the target.
     */
    protected void unbindViews(T target) {
      exitView.setOnClickListener(null);
      target.registExitBtn = null;
      target.settingPhone = null;
      target.settingLoginPassword = null;
      target.getTiyanjin = null;
      target.registSendPhoneContent = null;
      target.registCodeLayout = null;
      target.registFragment = null;
      target.buzhou_layout = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
