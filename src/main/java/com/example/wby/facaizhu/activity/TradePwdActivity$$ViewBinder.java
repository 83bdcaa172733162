/*
 * Wires TradePwdActivity's view fields and its exit-button click to views in the inflated layout,
 * and returns an unbinder that undoes the wiring. bind looks up each required view through the
 * Finder and casts it into the target's field. It also hooks the exit button to target.onClick
 * through a debouncing listener. The unbinder keeps the exit button view so it can drop that
 * listener later; unbind must come after bind and works only once per binding.
 */
package com.example.wby.facaizhu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class TradePwdActivity$$ViewBinder<T extends TradePwdActivity> implements ViewBinder<T> {
    public TradePwdActivity$$ViewBinder() {
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
        }
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so the exit button can be recorded on it as soon as it is found.
        TradePwdUnbinder<T> unbinder = this.createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.trade_exit_btn, "field 'tradeExitBtn' and method 'onClick'");
        target.tradeExitBtn = (ImageView)finder.castView(view, R.id.trade_exit_btn, "field 'tradeExitBtn'");
        // Kept on the unbinder rather than read back from the target field, so the listener is
        // removed from this exact view when unbinding.
        unbinder.exitBtnView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public void doClick(View p_clicked) {
                target.onClick();
            }
        });
        target.tradeFl = (FrameLayout)finder.castView(finder.findRequiredView(source, R.id.trade_fl, "field 'tradeFl'"), R.id.trade_fl, "field 'tradeFl'");
        target.tradeSendPhoneContent = (TextView)finder.castView(finder.findRequiredView(source, R.id.trade_send_phone_content, "field 'tradeSendPhoneContent'"), R.id.trade_send_phone_content, "field 'tradeSendPhoneContent'");
        target.tradeCodeLayout = (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.trade_code_layout, "field 'tradeCodeLayout'"), R.id.trade_code_layout, "field 'tradeCodeLayout'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can supply its own unbinder type.
     */
    protected TradePwdUnbinder<T> createUnbinder(T target) {
        return new TradePwdUnbinder<>(target);
    }

    /**
     * Holds the target only until unbind; a null target marks the bindings as already cleared.
     */
    protected static class TradePwdUnbinder<T extends TradePwdActivity> implements Unbinder {
        private T target;
        View exitBtnView;

        protected TradePwdUnbinder(T target) {
            this.target = target;
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
            }
        }

        protected void unbindViews(T target) {
            // The listener is removed first, so a click arriving after unbinding cannot reach an
            // activity whose fields are being nulled.
            this.exitBtnView.setOnClickListener(null);
            target.tradeExitBtn = null;
            target.tradeFl = null;
            target.tradeSendPhoneContent = null;
            target.tradeCodeLayout = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing the fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
