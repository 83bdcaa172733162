/*
 * Binds the withdraw screen's views by resource id into the fields of a WithdrawActivity and wires
 * three of them to its onClick. bind looks up each required view, casts it to the field's type and
 * stores it on the target. For the exit, record and withdraw views it also installs a debouncing
 * listener that forwards to target.onClick, and it keeps those views on the returned unbinder.
 * unbind later uses them to detach the listeners and null every bound field. A second unbind
 * throws.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

/**
 * ButterKnife binder for WithdrawActivity; ButterKnife.bind(this) in the activity's onCreate runs
 * bind with the activity as both target and view source.
 */
public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {

  
  public WithdrawActivity$$ViewBinder() { }

  /**
   * Each findRequiredView call fails with an exception naming the field when the id is absent from
   * the inflated layout, and castView fails the same way on a type mismatch, so a layout change
   * surfaces at bind time rather than as a later null.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tixian_exit_btn, "field 'tixianExitBtn' and method 'onClick'");
    target.tixianExitBtn = (ImageView) finder.castView(view, R.id.tixian_exit_btn, "field 'tixianExitBtn'");
    // Kept so releaseViews can clear this view's listener; the target field alone is nulled on
    // unbind.
    unbinder.exitView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_btn, "field 'recordBtn' and method 'onClick'");
    target.recordBtn = (TextView) finder.castView(view, R.id.record_btn, "field 'recordBtn'");
    unbinder.recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only read or written by the activity, so they get a field and no listener.
    view = finder.findRequiredView(source, R.id.bank_img, "field 'bankImg'");
    target.bankImg = (ImageView) finder.castView(view, R.id.bank_img, "field 'bankImg'");
    view = finder.findRequiredView(source, R.id.bank_text, "field 'bankText'");
    target.bankText = (TextView) finder.castView(view, R.id.bank_text, "field 'bankText'");
    view = finder.findRequiredView(source, R.id.bank_tail_text, "field 'bankTailText'");
    target.bankTailText = (TextView) finder.castView(view, R.id.bank_tail_text, "field 'bankTailText'");
    view = finder.findRequiredView(source, R.id.account_balance_text, "field 'accountBalanceText'");
    target.accountBalanceText = (TextView) finder.castView(view, R.id.account_balance_text, "field 'accountBalanceText'");
    view = finder.findRequiredView(source, R.id.tixian_jine_text, "field 'tixianJineText'");
    target.tixianJineText = (EditText) finder.castView(view, R.id.tixian_jine_text, "field 'tixianJineText'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.account_time_text, "field 'accountTimeText'");
    target.accountTimeText = (TextView) finder.castView(view, R.id.account_time_text, "field 'accountTimeText'");
    view = finder.findRequiredView(source, R.id.tixian_btn, "field 'tixianBtn' and method 'onClick'");
    target.tixianBtn = (Button) finder.castView(view, R.id.tixian_btn, "field 'tixianBtn'");
    // The activity's onCreate later calls setOnClickListener on this same button, which replaces
    // this forwarding listener.
    unbinder.withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings.
    return unbinder;
  }

  /**
   * Factory hook for the unbinder; bind goes through it rather than calling the constructor.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends WithdrawActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; it doubles as the marker that bindings are still live.
     */
    private T target;

    View exitView;

    View recordView;

    View withdrawView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the three recorded listeners and sets every field bind assigned back to null, so the
     * views are no longer reachable from the activity.
     */
    protected void releaseViews(T target) {
      exitView.setOnClickListener(null);
      target.tixianExitBtn = null;
      recordView.setOnClickListener(null);
      target.recordBtn = null;
      target.bankImg = null;
      target.bankText = null;
      target.bankTailText = null;
      target.accountBalanceText = null;
      target.tixianJineText = null;
      target.text = null;
      target.accountTimeText = null;
      withdrawView.setOnClickListener(null);
      target.tixianBtn = null;
    }

    @Override
    public final void unbind() {
      // Guards a second call, which would otherwise pass a null target to releaseViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
