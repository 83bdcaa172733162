/*
 * Connects ProntopagoActivity's views and click handling when bind runs, and undoes that when
 * unbind runs. bind finds each required view in source by resource id and casts it into the
 * matching field on the target. It gives seven of those views a debouncing listener that forwards
 * to target.onClick, and records those seven on the ViewUnbinder it returns. The returned unbinder
 * may be used once: unbind clears the listeners and nulls every bound field, and a second call
 * throws IllegalStateException.
 */
package com.example.wby.facaizhu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

/**
 * The type parameter is bounded by ProntopagoActivity, so the same bindings also apply to any
 * subclass that keeps these fields and onClick.
 */
public class ProntopagoActivity$$ViewBinder<T extends ProntopagoActivity> implements ViewBinder<T> {
  public ProntopagoActivity$$ViewBinder() {
    if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as that view is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView fails the bind if the id is missing from source, and the
    // description names the field and the method that needed it.
    view = finder.findRequiredView(source, R.id.prontopago_exit_btn, "field 'prontopagoExitBtn' and method 'onClick'");
    target.prontopagoExitBtn = finder.castView(view, R.id.prontopago_exit_btn, "field 'prontopagoExitBtn'");
    // The view is kept on the unbinder because releaseViews must still clear its listener after
    // the target's field has been set to null.
    unbinder.exitBtnView = view;
    // Butter Knife's debouncing base class drops clicks that arrive in quick succession, so one
    // fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
      }
      @Override
      public void doClick(View v) {
        // All seven listeners call the same target.onClick, which decides what to do by switching
        // on v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add_shipping_address, "field 'addShippingAddress' and method 'onClick'");
    target.addShippingAddress = finder.castView(view, R.id.add_shipping_address, "field 'addShippingAddress'");
    unbinder.addShippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
      }
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add_shipping_address_layout, "field 'addShippingAddressLayout' and method 'onClick'");
    target.addShippingAddressLayout = finder.castView(view, R.id.add_shipping_address_layout, "field 'addShippingAddressLayout'");
    unbinder.addShippingAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
      }
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one step, and they are not recorded on the
    // unbinder because they have no listener to detach.
    target.shippingName = finder.castView(finder.findRequiredView(source, R.id.shipping_name, "field 'shippingName'"), R.id.shipping_name, "field 'shippingName'");
    target.shippingPhone = finder.castView(finder.findRequiredView(source, R.id.shipping_phone, "field 'shippingPhone'"), R.id.shipping_phone, "field 'shippingPhone'");
    target.shippingDetails = finder.castView(finder.findRequiredView(source, R.id.shipping_details, "field 'shippingDetails'"), R.id.shipping_details, "field 'shippingDetails'");
    view = finder.findRequiredView(source, R.id.other_address, "field 'otherAddress' and method 'onClick'");
    target.otherAddress = finder.castView(view, R.id.other_address, "field 'otherAddress'");
    unbinder.otherAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
      }
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shipping_address_layout, "field 'shippingAddressLayout' and method 'onClick'");
    target.shippingAddressLayout = finder.castView(view, R.id.shipping_address_layout, "field 'shippingAddressLayout'");
    unbinder.shippingAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
      }
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These product, term, earnings and balance views get their text or image from the activity
    // after binding, so binding only assigns the fields.
    target.productDetailImg = finder.castView(finder.findRequiredView(source, R.id.product_detail_img, "field 'productDetailImg'"), R.id.product_detail_img, "field 'productDetailImg'");
    target.productDetailTitle = finder.castView(finder.findRequiredView(source, R.id.product_detail_title, "field 'productDetailTitle'"), R.id.product_detail_title, "field 'productDetailTitle'");
    target.productDetailContent = finder.castView(finder.findRequiredView(source, R.id.product_detail_content, "field 'productDetailContent'"), R.id.product_detail_content, "field 'productDetailContent'");
    target.productDetailLayout = finder.castView(finder.findRequiredView(source, R.id.product_detail_layout, "field 'productDetailLayout'"), R.id.product_detail_layout, "field 'productDetailLayout'");
    target.deadline = finder.castView(finder.findRequiredView(source, R.id.deadline, "field 'deadline'"), R.id.deadline, "field 'deadline'");
    target.earningMode = finder.castView(finder.findRequiredView(source, R.id.earning_mode, "field 'earningMode'"), R.id.earning_mode, "field 'earningMode'");
    target.yue = finder.castView(finder.findRequiredView(source, R.id.yue, "field 'yue'"), R.id.yue, "field 'yue'");
    target.balance = finder.castView(finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onClick'");
    target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'");
    unbinder.rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
      }
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.touzi = finder.castView(finder.findRequiredView(source, R.id.touzi, "field 'touzi'"), R.id.touzi, "field 'touzi'");
    target.jineText = finder.castView(finder.findRequiredView(source, R.id.jine_text, "field 'jineText'"), R.id.jine_text, "field 'jineText'");
    view = finder.findRequiredView(source, R.id.lijibaina_btn, "field 'lijibainaBtn' and method 'onClick'");
    target.lijibainaBtn = finder.castView(view, R.id.lijibaina_btn, "field 'lijibainaBtn'");
    unbinder.lijibainaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
      }
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller keeps this unbinder and calls unbind on it to release everything assigned above.
    return unbinder;
  }

  /**
   * A protected factory method, so a subclass binder can return its own ViewUnbinder subtype
   * without changing bind.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven clickable views recorded by bind, which are exactly the views
   * whose listeners need clearing later.
   */
  protected static class ViewUnbinder<T extends ProntopagoActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already released, and unbind checks it.
     */
    private T target;

    View exitBtnView;
    View addShippingAddressView;
    View addShippingAddressLayoutView;
    View otherAddressView;
    View shippingAddressLayoutView;
    View rechargeBtnView;
    View lijibainaBtnView;

    protected ViewUnbinder(T target) {
      this.target = target;
      if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
    }

    /**
     * For each clickable view the listener is removed before the field is nulled. Display-only
     * fields are only nulled. The recorded View fields on this unbinder are left as they are.
     */
    protected void releaseViews(T target) {
      exitBtnView.setOnClickListener(null);
      target.prontopagoExitBtn = null;
      addShippingAddressView.setOnClickListener(null);
      target.addShippingAddress = null;
      addShippingAddressLayoutView.setOnClickListener(null);
      target.addShippingAddressLayout = null;
      target.shippingName = null;
      target.shippingPhone = null;
      target.shippingDetails = null;
      otherAddressView.setOnClickListener(null);
      target.otherAddress = null;
      shippingAddressLayoutView.setOnClickListener(null);
      target.shippingAddressLayout = null;
      target.productDetailImg = null;
      target.productDetailTitle = null;
      target.productDetailContent = null;
      target.productDetailLayout = null;
      target.deadline = null;
      target.earningMode = null;
      target.yue = null;
      target.balance = null;
      rechargeBtnView.setOnClickListener(null);
      target.rechargeBtn = null;
      target.touzi = null;
      target.jineText = null;
      lijibainaBtnView.setOnClickListener(null);
      target.lijibainaBtn = null;
    }

    @Override
    public final void unbind() {
      // A repeated unbind is rejected here instead of running releaseViews on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the target after release makes any later unbind call hit the check above.
      target = null;
    }
  }
}
