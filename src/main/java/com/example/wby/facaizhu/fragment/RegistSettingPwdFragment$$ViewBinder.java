/*
 * Binds the views of a RegistSettingPwdFragment to its fields and routes clicks on the two clear
 * icons and the next button to the fragment's onClick. bind looks up each required view by id in
 * the source, casts it, stores it on the target, and keeps each clicked view in the unbinder it
 * returns. That unbinder's unbind later detaches those listeners and nulls the fields. The
 * fragment reference is cleared after the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.example.wby.facaizhu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class RegistSettingPwdFragment$$ViewBinder<T extends RegistSettingPwdFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        RegistSettingPwdFragment$$ViewBinder.FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView and castView report a view that is missing or of the wrong type using
        // the description string, so that string names the field being bound.
        target.firstPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.first_pwd, "field \'firstPwd\'"), R.id.first_pwd, "field \'firstPwd\'");
        View view = (View) finder.findRequiredView(source, R.id.first_clean_img, "field \'firstCleanImg\' and method \'onClick\'");
        target.firstCleanImg = (ImageView) finder.castView(view, R.id.first_clean_img, "field \'firstCleanImg\'");
        // The view is also kept on the unbinder because unbindViews needs it to remove the
        // listener, and the target field is nulled in that same pass.
        unbinder.firstCleanView = view;
        // DebouncingOnClickListener lets only the first of several rapid clicks reach doClick, so
        // one tap cannot start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.twoPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.two_pwd, "field \'twoPwd\'"), R.id.two_pwd, "field \'twoPwd\'");
        view = (View) finder.findRequiredView(source, R.id.two_clean_img, "field \'twoCleanImg\' and method \'onClick\'");
        target.twoCleanImg = (ImageView) finder.castView(view, R.id.two_clean_img, "field \'twoCleanImg\'");
        unbinder.twoCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.setting_pwd_next_btn, "field \'settingPwdNextBtn\' and method \'onClick\'");
        target.settingPwdNextBtn = (TextView) finder.castView(view, R.id.setting_pwd_next_btn, "field \'settingPwdNextBtn\'");
        unbinder.nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement text gets no listener, so the unbinder keeps no view for it and only nulls
        // the field.
        target.facaizhuUserAgreement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.facaizhu_user_agreement, "field \'facaizhuUserAgreement\'"), R.id.facaizhu_user_agreement, "field \'facaizhuUserAgreement\'");
        return unbinder;
    }

    /**
     * The unbinder is made through a protected factory so that a subclass of this binder can
     * return its own unbinder type.
     */
    protected RegistSettingPwdFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
        return new RegistSettingPwdFragment$$ViewBinder.FragmentUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind, plus the three views whose click listeners must be
     * removed.
     */
    protected static class FragmentUnbinder<T extends RegistSettingPwdFragment> implements Unbinder {
        View firstCleanView;
        View twoCleanView;
        View nextBtnView;
        private T fragment;

        protected void unbindViews(T target) {
            target.firstPwd = null;
            // Listeners are removed through the stored views rather than the target fields, which
            // are being set to null here.
            this.firstCleanView.setOnClickListener(null);
            target.firstCleanImg = null;
            target.twoPwd = null;
            this.twoCleanView.setOnClickListener(null);
            target.twoCleanImg = null;
            this.nextBtnView.setOnClickListener(null);
            target.settingPwdNextBtn = null;
            target.facaizhuUserAgreement = null;
        }

        protected FragmentUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // A null fragment means unbind has already run once.
            if (this.fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.fragment);
                this.fragment = null;
            }
        }
    }
}
