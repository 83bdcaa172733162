/*
 * Wires the password-change screen's views into a ModificationPwdActivity. bind looks each view up
 * by id in the source, casts it to the target's field type and stores it on the target. The exit
 * and complete views also get debounced click listeners, and both forward to the target's single
 * onClick. The returned unbinder keeps those two clickable views so it can detach their listeners
 * later. Its unbind clears every bound field and may be called only once.
 */
package com.example.wby.facaizhu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class ModificationPwdActivity$$ViewBinder<T extends ModificationPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found, before
    // its listener is attached.
    ModificationUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.modification_exit_btn, "field 'modificationExitBtn' and method 'onClick'");
    target.modificationExitBtn = finder.castView(view, R.id.modification_exit_btn, "field 'modificationExitBtn'");
    unbinder.exitView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // exit or complete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oldPwd = finder.castView(finder.findRequiredView(source, R.id.old_pwd, "field 'oldPwd'"), R.id.old_pwd, "field 'oldPwd'");
    target.newPwd = finder.castView(finder.findRequiredView(source, R.id.new_pwd, "field 'newPwd'"), R.id.new_pwd, "field 'newPwd'");
    target.affirmPwd = finder.castView(finder.findRequiredView(source, R.id.affirm_pwd, "field 'affirmPwd'"), R.id.affirm_pwd, "field 'affirmPwd'");
    view = finder.findRequiredView(source, R.id.modification_complete_btn, "field 'modificationCompleteBtn' and method 'onClick'");
    target.modificationCompleteBtn = finder.castView(view, R.id.modification_complete_btn, "field 'modificationCompleteBtn'");
    unbinder.completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ModificationUnbinder<T> createUnbinder(T target) {
    return new ModificationUnbinder<>(target);
  }

  protected static class ModificationUnbinder<T extends ModificationPwdActivity> implements Unbinder {
    private T target;

    View exitView;

    View completeView;

    protected ModificationUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      // Only the exit and complete views had listeners, so only those two are detached; the three
      // text fields are simply dropped from the target.
      exitView.setOnClickListener(null);
      target.modificationExitBtn = null;
      target.oldPwd = null;
      target.newPwd = null;
      target.affirmPwd = null;
      completeView.setOnClickListener(null);
      target.modificationCompleteBtn = null;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
