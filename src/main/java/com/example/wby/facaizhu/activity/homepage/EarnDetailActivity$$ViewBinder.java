/*
 * Binds EarnDetailActivity's ten view fields by id and routes clicks on the exit button to the
 * activity's onClick, returning an unbinder that later clears them. bind must run after the
 * activity's layout is set, since every view is looked up as required. The unbinder keeps the exit
 * view so it can remove the listener added here.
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

public class EarnDetailActivity$$ViewBinder<T extends EarnDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from source,
    // so a layout missing any of these views stops binding.
    view = finder.findRequiredView(source, R.id.earn_exit_btn, "field 'earnExitBtn' and method 'onClick'");
    target.earnExitBtn = finder.castView(view, R.id.earn_exit_btn, "field 'earnExitBtn'");
    unbinder.exitView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.earnYuan = finder.castView(finder.findRequiredView(source, R.id.earn_yuan, "field 'earnYuan'"), R.id.earn_yuan, "field 'earnYuan'");
    target.earnState = finder.castView(finder.findRequiredView(source, R.id.earn_state, "field 'earnState'"), R.id.earn_state, "field 'earnState'");
    target.corpus = finder.castView(finder.findRequiredView(source, R.id.corpus, "field 'corpus'"), R.id.corpus, "field 'corpus'");
    target.cashCoupon = finder.castView(finder.findRequiredView(source, R.id.cash_coupon, "field 'cashCoupon'"), R.id.cash_coupon, "field 'cashCoupon'");
    target.chanpinName = finder.castView(finder.findRequiredView(source, R.id.chanpin_name, "field 'chanpinName'"), R.id.chanpin_name, "field 'chanpinName'");
    target.yuqiShouyi = finder.castView(finder.findRequiredView(source, R.id.yuqi_shouyi, "field 'yuqiShouyi'"), R.id.yuqi_shouyi, "field 'yuqiShouyi'");
    target.earnInterest = finder.castView(finder.findRequiredView(source, R.id.earn_interest, "field 'earnInterest'"), R.id.earn_interest, "field 'earnInterest'");
    target.earnDay = finder.castView(finder.findRequiredView(source, R.id.earn_day, "field 'earnDay'"), R.id.earn_day, "field 'earnDay'");
    target.earnTime = finder.castView(finder.findRequiredView(source, R.id.earn_time, "field 'earnTime'"), R.id.earn_time, "field 'earnTime'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends EarnDetailActivity> implements Unbinder {
    private T target;

    View exitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes the listener from the stored exit view before nulling the fields, so the view no
     * longer holds a reference back to the activity.
     */
    protected void releaseFields(T target) {
      exitView.setOnClickListener(null);
      target.earnExitBtn = null;
      target.earnYuan = null;
      target.earnState = null;
      target.corpus = null;
      target.cashCoupon = null;
      target.chanpinName = null;
      target.yuqiShouyi = null;
      target.earnInterest = null;
      target.earnDay = null;
      target.earnTime = null;
    }

    /**
     * target doubles as the bound flag: it is nulled after the first call, so a second unbind
     * throws instead of clearing again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }
  }
}
