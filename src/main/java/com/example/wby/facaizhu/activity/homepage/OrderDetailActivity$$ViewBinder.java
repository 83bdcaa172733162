/*
 * Wires an OrderDetailActivity's view fields and its exit-button click handler to the views found
 * in a given source, then returns an unbinder that undoes that wiring. bind looks each id up
 * through the Finder, casts it to the field's type and stores it on the target. Along the way it
 * records the exit button on the unbinder so the click listener can be detached later. The
 * returned ActivityUnbinder shares the target's fields with bind. It is meant to be called once,
 * after bind, to detach the listener and null every field.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the exit button view can be recorded on it
        // as soon as it is found; createUnbinder is the overridable point for supplying a
        // different unbinder.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names both the field and the click method, so a missing view
        // reports everything that depended on it.
        view = finder.findRequiredView(source, R.id.order_exit_btn, "field 'orderExitBtn' and method 'onClick'");
        target.orderExitBtn = finder.castView(view, R.id.order_exit_btn, "field 'orderExitBtn'");
        // The view is kept on the unbinder, not only on the target, because unbindFields detaches
        // its listener through this reference.
        unbinder.exitButtonView = view;
        // Clicks go through a debouncing listener, which suppresses repeated clicks delivered in
        // quick succession, and then forward to the activity's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views carry no handlers; each is found as required and then cast, and
        // castView reports the field name if the view's type does not match the field's declared
        // type.
        target.orderName = finder.castView(finder.findRequiredView(source, R.id.order_name, "field 'orderName'"), R.id.order_name, "field 'orderName'");
        target.orderPhone = finder.castView(finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'"), R.id.order_phone, "field 'orderPhone'");
        target.orderDetails = finder.castView(finder.findRequiredView(source, R.id.order_details, "field 'orderDetails'"), R.id.order_details, "field 'orderDetails'");
        target.shippingAddressLayout = finder.castView(finder.findRequiredView(source, R.id.shipping_address_layout, "field 'shippingAddressLayout'"), R.id.shipping_address_layout, "field 'shippingAddressLayout'");
        target.orderNumber = finder.castView(finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'"), R.id.order_number, "field 'orderNumber'");
        target.orderState = finder.castView(finder.findRequiredView(source, R.id.order_state, "field 'orderState'"), R.id.order_state, "field 'orderState'");
        target.orderTime = finder.castView(finder.findRequiredView(source, R.id.order_time, "field 'orderTime'"), R.id.order_time, "field 'orderTime'");
        target.infoImg = finder.castView(finder.findRequiredView(source, R.id.info_img, "field 'infoImg'"), R.id.info_img, "field 'infoImg'");
        target.orderExpressage = finder.castView(finder.findRequiredView(source, R.id.order_expressage, "field 'orderExpressage'"), R.id.order_expressage, "field 'orderExpressage'");
        target.trackingNumber = finder.castView(finder.findRequiredView(source, R.id.tracking_number, "field 'trackingNumber'"), R.id.tracking_number, "field 'trackingNumber'");
        target.orderDetailImg = finder.castView(finder.findRequiredView(source, R.id.order_detail_img, "field 'orderDetailImg'"), R.id.order_detail_img, "field 'orderDetailImg'");
        target.orderDetailTitle = finder.castView(finder.findRequiredView(source, R.id.order_detail_title, "field 'orderDetailTitle'"), R.id.order_detail_title, "field 'orderDetailTitle'");
        target.orderDetailContent = finder.castView(finder.findRequiredView(source, R.id.order_detail_content, "field 'orderDetailContent'"), R.id.order_detail_content, "field 'orderDetailContent'");
        target.orderDetailLayout = finder.castView(finder.findRequiredView(source, R.id.order_detail_layout, "field 'orderDetailLayout'"), R.id.order_detail_layout, "field 'orderDetailLayout'");
        target.orderInvestment = finder.castView(finder.findRequiredView(source, R.id.order_investment, "field 'orderInvestment'"), R.id.order_investment, "field 'orderInvestment'");
        target.orderDeadline = finder.castView(finder.findRequiredView(source, R.id.order_deadline, "field 'orderDeadline'"), R.id.order_deadline, "field 'orderDeadline'");
        target.orderEarningMode = finder.castView(finder.findRequiredView(source, R.id.order_earning_mode, "field 'orderEarningMode'"), R.id.order_earning_mode, "field 'orderEarningMode'");
        target.orderDueDate = finder.castView(finder.findRequiredView(source, R.id.order_due_date, "field 'orderDueDate'"), R.id.order_due_date, "field 'orderDueDate'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own ActivityUnbinder subclass with extra
     * cleanup.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind runs; a null target is the marker that bindings are
     * already cleared.
     */
    protected static class ActivityUnbinder<T extends OrderDetailActivity> implements Unbinder {
        private T target;
        /**
         * Package-private so bind can assign it directly; it is only set once the exit button is
         * found, so unbinding before bind completes would fail here.
         */
        View exitButtonView;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        /**
         * The listener is removed before the fields are nulled, because orderExitBtn, the same
         * view, is cleared just below.
         */
        protected void unbindFields(T target) {
            exitButtonView.setOnClickListener(null);
            target.orderExitBtn = null;
            target.orderName = null;
            target.orderPhone = null;
            target.orderDetails = null;
            target.shippingAddressLayout = null;
            target.orderNumber = null;
            target.orderState = null;
            target.orderTime = null;
            target.infoImg = null;
            target.orderExpressage = null;
            target.trackingNumber = null;
            target.orderDetailImg = null;
            target.orderDetailTitle = null;
            target.orderDetailContent = null;
            target.orderDetailLayout = null;
            target.orderInvestment = null;
            target.orderDeadline = null;
            target.orderEarningMode = null;
            target.orderDueDate = null;
        }

        /**
         * Final so subclasses change cleanup through unbindFields instead; nulling target after
         * the fields are cleared makes a second call throw instead of clearing twice.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }
    }
}
