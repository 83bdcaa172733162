/*
 * Binds VipUpdateActivity's views by id. bind looks up the exit button and five text views in
 * source, stores them in the target's fields, and gives the exit button a debounced click listener
 * that calls target.onClick. The returned ActivityUnbinder keeps the target and the clickable
 * view. Its unbind removes that listener and nulls every bound field, and a second unbind throws
 * because the target has already been cleared.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class VipUpdateActivity$$ViewBinder<T extends VipUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view is looked up once and reused for both the field and the listener, so that unbind
    // can detach the listener through clickView.
    view = finder.findRequiredView(source, R.id.vipupdate_exit_btn, "field 'vipupdateExitBtn' and method 'onClick'");
    target.vipupdateExitBtn = finder.castView(view, R.id.vipupdate_exit_btn, "field 'vipupdateExitBtn'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.vipQuanText = finder.castView(finder.findRequiredView(source, R.id.vip_quan_text, "field 'vipQuanText'"), R.id.vip_quan_text, "field 'vipQuanText'");
    target.vipQuanText1 = finder.castView(finder.findRequiredView(source, R.id.vip_quan_text1, "field 'vipQuanText1'"), R.id.vip_quan_text1, "field 'vipQuanText1'");
    target.vipQuanText2 = finder.castView(finder.findRequiredView(source, R.id.vip_quan_text2, "field 'vipQuanText2'"), R.id.vip_quan_text2, "field 'vipQuanText2'");
    target.vipQuanText3 = finder.castView(finder.findRequiredView(source, R.id.vip_quan_text3, "field 'vipQuanText3'"), R.id.vip_quan_text3, "field 'vipQuanText3'");
    target.vipQuanText4 = finder.castView(finder.findRequiredView(source, R.id.vip_quan_text4, "field 'vipQuanText4'"), R.id.vip_quan_text4, "field 'vipQuanText4'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends VipUpdateActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set to null after the views are released, so
      // calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      clickView.setOnClickListener(null);
      target.vipupdateExitBtn = null;
      target.vipQuanText = null;
      target.vipQuanText1 = null;
      target.vipQuanText2 = null;
      target.vipQuanText3 = null;
      target.vipQuanText4 = null;
    }
  }
}
