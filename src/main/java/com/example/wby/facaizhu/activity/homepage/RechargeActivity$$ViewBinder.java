/*
 * Connects RechargeActivity's annotated view fields and its onClick handler to the views of an
 * inflated layout, and returns an Unbinder that later undoes that wiring. bind looks up each
 * required view through the Finder and casts it into the matching target field. For the four
 * clickable views it also attaches a debouncing listener that forwards to target.onClick, and it
 * records each of those views in the Unbinder. RechargeUnbinder holds the target until unbind is
 * called; that call clears the listeners and nulls every bound field, and a second call throws.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The Unbinder is created first so each clickable view can be recorded in it as it is bound;
    // releaseViews needs those references to remove the listeners.
    RechargeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names this description when the id is absent, so
    // every id bound here must exist in the layout the target inflated.
    view = finder.findRequiredView(source, R.id.chongzhi_exit_btn, "field 'chongzhiExitBtn' and method 'onClick'");
    target.chongzhiExitBtn = finder.castView(view, R.id.chongzhi_exit_btn, "field 'chongzhiExitBtn'");
    unbinder.chongzhiExitView = view;
    // All four listeners route to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongzhi_record_btn, "field 'chongzhiRecordBtn' and method 'onClick'");
    target.chongzhiRecordBtn = finder.castView(view, R.id.chongzhi_record_btn, "field 'chongzhiRecordBtn'");
    unbinder.chongzhiRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only: they get no listener, are not recorded in the Unbinder, and on
    // release only their fields are cleared.
    target.bankImg = finder.castView(finder.findRequiredView(source, R.id.bank_img, "field 'bankImg'"), R.id.bank_img, "field 'bankImg'");
    target.bankText = finder.castView(finder.findRequiredView(source, R.id.bank_text, "field 'bankText'"), R.id.bank_text, "field 'bankText'");
    target.bankTailText = finder.castView(finder.findRequiredView(source, R.id.bank_tail_text, "field 'bankTailText'"), R.id.bank_tail_text, "field 'bankTailText'");
    view = finder.findRequiredView(source, R.id.interest_text, "field 'interestText' and method 'onClick'");
    target.interestText = finder.castView(view, R.id.interest_text, "field 'interestText'");
    unbinder.interestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chongzhiAccountBalanceText = finder.castView(finder.findRequiredView(source, R.id.chongzhi_account_balance_text, "field 'chongzhiAccountBalanceText'"), R.id.chongzhi_account_balance_text, "field 'chongzhiAccountBalanceText'");
    target.chongzhiJineText = finder.castView(finder.findRequiredView(source, R.id.chongzhi_jine_text, "field 'chongzhiJineText'"), R.id.chongzhi_jine_text, "field 'chongzhiJineText'");
    view = finder.findRequiredView(source, R.id.chongzhi_btn, "field 'chonghiBtn' and method 'onClick'");
    target.chonghiBtn = finder.castView(view, R.id.chongzhi_btn, "field 'chonghiBtn'");
    unbinder.chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder supply its own Unbinder subclass.
   */
  protected RechargeUnbinder<T> createUnbinder(T target) {
    return new RechargeUnbinder<T>(target);
  }

  protected static class RechargeUnbinder<T extends RechargeActivity> implements Unbinder {
    private T target;

    View chongzhiExitView;

    View chongzhiRecordView;

    View interestView;

    View chargeView;

    protected RechargeUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes the listeners through the stored view references, then nulls the target's fields,
     * which drops the activity's references to the layout's views.
     */
    protected void releaseViews(T target) {
      chongzhiExitView.setOnClickListener(null);
      target.chongzhiExitBtn = null;
      chongzhiRecordView.setOnClickListener(null);
      target.chongzhiRecordBtn = null;
      target.bankImg = null;
      target.bankText = null;
      target.bankTailText = null;
      interestView.setOnClickListener(null);
      target.interestText = null;
      target.chongzhiAccountBalanceText = null;
      target.chongzhiJineText = null;
      chargeView.setOnClickListener(null);
      target.chonghiBtn = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }
  }
}
