/*
 * Wires PaySuccessActivity's exit button and recycler view into its fields, sends exit-button
 * clicks to target.onClick, and returns an unbinder that undoes this. bind finds each required
 * view through the Finder and casts it before assigning it. It also keeps the button view in the
 * unbinder so that its listener can be cleared later.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class PaySuccessActivity$$ViewBinder<T extends com.example.wby.facaizhu.activity.homepage.PaySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PaySuccessActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pay_success_exit_btn, "field 'paySuccessExitBtn' and method 'onClick'");
    target.paySuccessExitBtn = finder.castView(view, R.id.pay_success_exit_btn, "field 'paySuccessExitBtn'");
    unbinder.view2131624677 = view;
    // DebouncingOnClickListener runs doClick for the first click and ignores further clicks that
    // arrive before the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.contentView = finder.castView(finder.findRequiredView(source, R.id.content_view, "field 'contentView'"), R.id.content_view, "field 'contentView'");
    return unbinder;
  }

  protected PaySuccessActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
    return new PaySuccessActivity$$ViewBinder.ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.example.wby.facaizhu.activity.homepage.PaySuccessActivity> implements Unbinder {
    private T target;

    View view2131624677;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: target is nulled after the first call, so a second call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the click listener first, through the stored button view, then drops both view
     * references from the activity.
     */
    protected void unbindViews(T target) {
      view2131624677.setOnClickListener(null);
      target.paySuccessExitBtn = null;
      target.contentView = null;
    }
  }
}
