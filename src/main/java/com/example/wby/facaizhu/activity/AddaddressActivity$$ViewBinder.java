/*
 * Connects the address form's annotated fields to views in its inflated layout, and sends clicks
 * on four of those views to the form's onClick method. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. For the four clickable views it also
 * installs a listener and records the view on the unbinder it returns. That unbinder later removes
 * those listeners and nulls every bound field. It can run once only, because a second call finds
 * the target already cleared and throws.
 */
package com.example.wby.facaizhu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class AddaddressActivity$$ViewBinder<T extends AddaddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound, which lets unbind remove listeners without looking the views up again.
    AddaddressActivity$$ViewBinder.ViewUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the layout has no view with the id, so
    // every field bound here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.add_exit_btn, "field 'addExitBtn' and method 'onClick'");
    target.addExitBtn = finder.castView(view, R.id.add_exit_btn, "field 'addExitBtn'");
    viewBinder.exitButtonView = view;
    // All four listeners call the same target.onClick, which tells the views apart by id. The
    // debouncing wrapper keeps a burst of rapid taps from firing it more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consignee, "field 'consignee'");
    target.consignee = finder.castView(view, R.id.consignee, "field 'consignee'");
    view = finder.findRequiredView(source, R.id.consignee_phone, "field 'consigneePhone'");
    target.consigneePhone = finder.castView(view, R.id.consignee_phone, "field 'consigneePhone'");
    view = finder.findRequiredView(source, R.id.consignee_address, "field 'consigneeAddress' and method 'onClick'");
    target.consigneeAddress = finder.castView(view, R.id.consignee_address, "field 'consigneeAddress'");
    viewBinder.addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_address_img, "field 'selectAddressImg'");
    target.selectAddressImg = finder.castView(view, R.id.select_address_img, "field 'selectAddressImg'");
    view = finder.findRequiredView(source, R.id.newAddress_layout, "field 'newAddressLayout'");
    target.newAddressLayout = finder.castView(view, R.id.newAddress_layout, "field 'newAddressLayout'");
    view = finder.findRequiredView(source, R.id.consignee_detail_address, "field 'consigneeDetailAddress'");
    target.consigneeDetailAddress = finder.castView(view, R.id.consignee_detail_address, "field 'consigneeDetailAddress'");
    view = finder.findRequiredView(source, R.id.setting_default, "field 'settingDefault'");
    target.settingDefault = finder.castView(view, R.id.setting_default, "field 'settingDefault'");
    view = finder.findRequiredView(source, R.id.save_new_address_btn, "field 'saveNewAddressBtn' and method 'onClick'");
    target.saveNewAddressBtn = finder.castView(view, R.id.save_new_address_btn, "field 'saveNewAddressBtn'");
    viewBinder.saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_default_layout, "field 'setting_default_layout' and method 'onClick'");
    target.setting_default_layout = finder.castView(view, R.id.setting_default_layout, "field 'setting_default_layout'");
    viewBinder.defaultLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned so that the caller can release all of these bindings later through unbind.
    return viewBinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    // Ties the unbinder to this target; unbind checks that reference to detect a repeated call.
    return new AddaddressActivity$$ViewBinder.ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends AddaddressActivity> implements Unbinder {
    private T target;

    /**
     * These four fields hold only the clickable views, because those are the only ones whose
     * listeners must be removed when unbinding.
     */
    View exitButtonView;

    View addressClickView;

    View saveButtonView;

    View defaultLayoutView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes the listeners and nulls the target's fields; the stored view references stay set, so
     * only the null check in unbind stops a second pass.
     */
    protected void unbindFields(T target) {
      this.exitButtonView.setOnClickListener(null);
      target.addExitBtn = null;
      target.consignee = null;
      target.consigneePhone = null;
      this.addressClickView.setOnClickListener(null);
      target.consigneeAddress = null;
      target.selectAddressImg = null;
      target.newAddressLayout = null;
      target.consigneeDetailAddress = null;
      target.settingDefault = null;
      this.saveButtonView.setOnClickListener(null);
      target.saveNewAddressBtn = null;
      this.defaultLayoutView.setOnClickListener(null);
      target.setting_default_layout = null;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
