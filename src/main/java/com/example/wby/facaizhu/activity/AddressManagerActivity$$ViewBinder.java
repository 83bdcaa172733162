/*
 * Binds the address manager screen's four views by resource id and sends clicks on three of them
 * to the activity's onClick through debouncing listeners. bind looks up each required view and
 * casts it into the target's field. It also records each clickable view in the unbinder so that
 * unbind can later detach that view's listener and null the target's fields. unbind works once: it
 * clears its target reference, so a second call throws.
 */
package com.example.wby.facaizhu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ViewBinder<T> {

  /**
   * The order of steps within each view does not matter, but each clickable view must be stored in
   * the unbinder, or unbindViews would dereference a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.manager_exit_btn, "field 'managerExitBtn' and method 'onClick'");
    target.managerExitBtn = finder.castView(view, R.id.manager_exit_btn, "field 'managerExitBtn'");
    unbinder.exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.manager_btn, "field 'managerBtn' and method 'onClick'");
    target.managerBtn = finder.castView(view, R.id.manager_btn, "field 'managerBtn'");
    unbinder.managerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The list view gets no click listener here, so the unbinder keeps no view for it and only
    // nulls the field.
    view = finder.findRequiredView(source, R.id.manager_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.manager_listView, "field 'mListView'");

    view = finder.findRequiredView(source, R.id.add_shipping_address_btn, "field 'addShippingAddressBtn' and method 'onClick'");
    target.addShippingAddressBtn = finder.castView(view, R.id.add_shipping_address_btn, "field 'addShippingAddressBtn'");
    unbinder.addAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /** Clears the bound views and their click listeners. */
  protected static class ViewUnbinder<T extends AddressManagerActivity> implements Unbinder {
    private T target;

    View exitButtonView;
    View managerButtonView;
    View addAddressButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared on the stored raw views rather than through the target fields, which
     * are nulled in the same pass.
     */
    protected void unbindViews(final T target) {
      exitButtonView.setOnClickListener(null);
      target.managerExitBtn = null;
      managerButtonView.setOnClickListener(null);
      target.managerBtn = null;
      target.mListView = null;
      addAddressButtonView.setOnClickListener(null);
      target.addShippingAddressBtn = null;

    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
