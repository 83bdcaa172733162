/*
 * Binds the five views of the bank card screen into a MyBankActivity and routes clicks on the exit
 * button and on the limit text to its onClick. For each view, bind finds it by id, casts it and
 * assigns the field. For the two clickable views it also keeps the view in the unbinder and
 * installs a listener that forwards to target.onClick. unbind removes those two listeners, nulls
 * every field and throws if called twice.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class MyBankActivity$$ViewBinder<T extends MyBankActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MyBankUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mybank_exit_btn, "field 'mybankExitBtn' and method 'onClick'");
    target.mybankExitBtn = (ImageView) finder.castView(view, R.id.mybank_exit_btn, "field 'mybankExitBtn'");
    // The unbinder keeps its own reference to the view so clearViews can remove the listener
    // without relying on the activity's field.
    viewBinder.exitView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the first has
    // been handled, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The target is final so the anonymous listener can capture it and call the activity's
        // onClick with the clicked view.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mybank_icon, "field 'mybankIcon'");
    target.mybankIcon = (ImageView) finder.castView(view, R.id.mybank_icon, "field 'mybankIcon'");
    view = finder.findRequiredView(source, R.id.mybank_name, "field 'mybankName'");
    target.mybankName = (TextView) finder.castView(view, R.id.mybank_name, "field 'mybankName'");
    view = finder.findRequiredView(source, R.id.mybank_number, "field 'mybankNumber'");
    target.mybankNumber = (TextView) finder.castView(view, R.id.mybank_number, "field 'mybankNumber'");
    view = finder.findRequiredView(source, R.id.mybank_info, "field 'mybankInfo' and method 'onClick'");
    target.mybankInfo = (TextView) finder.castView(view, R.id.mybank_info, "field 'mybankInfo'");
    // Same pattern as the exit button: the limit text is kept for later listener removal and
    // forwards its clicks to the same onClick.
    viewBinder.infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return viewBinder;
  }

  protected MyBankUnbinder<T> createUnbinder(T target) {
    return new MyBankUnbinder<>(target);
  }

  protected static class MyBankUnbinder<T extends MyBankActivity> implements Unbinder {
    private T target;

    View exitView;

    View infoView;

    protected MyBankUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      // The listeners are removed before the fields are nulled, so these views stop calling back
      // into the activity.
      exitView.setOnClickListener(null);
      target.mybankExitBtn = null;
      target.mybankIcon = null;
      target.mybankName = null;
      target.mybankNumber = null;
      infoView.setOnClickListener(null);
      target.mybankInfo = null;
    }
  }
}
