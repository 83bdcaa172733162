/*
 * Wires the password-recovery screen's two views into a RetrievePwdActivity. bind finds each view
 * by id, casts it and stores it on the target. The exit view gets a debounced click listener that
 * calls the target's no-argument onClick. The unbinder keeps the exit view so unbind can detach
 * that listener and null both fields, once only.
 */
package com.example.wby.facaizhu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class RetrievePwdActivity$$ViewBinder<T extends RetrievePwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    RetrieveUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout lacks this id, so binding fails at startup instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.retrieve_exit_btn, "field 'retrieveExitBtn' and method 'onClick'");
    target.retrieveExitBtn = finder.castView(view, R.id.retrieve_exit_btn, "field 'retrieveExitBtn'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.retrieveFragment = finder.castView(finder.findRequiredView(source, R.id.retrieve_fragment, "field 'retrieveFragment'"), R.id.retrieve_fragment, "field 'retrieveFragment'");
    return unbinder;
  }

  protected RetrieveUnbinder<T> createUnbinder(T target) {
    return new RetrieveUnbinder<>(target);
  }

  protected static class RetrieveUnbinder<T extends RetrievePwdActivity> implements Unbinder {
    private T target;

    View exitView;

    protected RetrieveUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      exitView.setOnClickListener(null);
      target.retrieveExitBtn = null;
      target.retrieveFragment = null;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared; calling again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
