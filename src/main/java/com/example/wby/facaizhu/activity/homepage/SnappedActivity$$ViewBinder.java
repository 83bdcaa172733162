/*
 * Binds a SnappedActivity's views and click handling. bind looks up three required views by id in
 * the source, casts two of them into the target's fields, and gives all three a debouncing click
 * listener that forwards to the target's onClick. Each view that gets a listener is also stored on
 * an ActivityUnbinder. That unbinder's unbind later detaches the listeners and nulls the fields.
 * unbind works once per bind; a second call throws IllegalStateException.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class SnappedActivity$$ViewBinder<T extends SnappedActivity> implements ViewBinder<T> {
    public SnappedActivity$$ViewBinder() {
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> c = STuBCLaSS.class;
        }
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view can be recorded on it as soon as it is
        // bound, which lets unbindViews detach exactly those listeners.
        ActivityUnbinder<T> unbinder = this.createUnbinder(target);
        target.snappedKajuan = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.snapped_kajuan, "field \'snappedKajuan\'"), R.id.snapped_kajuan, "field \'snappedKajuan\'");
        // One lookup serves both the field and the click listener. The description names both, for
        // the error raised when the id is not in the layout.
        View view = (View)finder.findRequiredView(source, R.id.lijizhifu_btn, "field \'lijizhifuBtn\' and method \'onClick\'");
        target.lijizhifuBtn = (TextView)finder.castView(view, R.id.lijizhifu_btn, "field \'lijizhifuBtn\'");
        unbinder.lijizhifuView = view;
        // The debouncing listener keeps a rapid double tap from reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> c = STuBCLaSS.class;
                }
            }

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view and the next one get only a click listener, not a field, so the unbinder has
        // only the listener to clear for them.
        view = finder.findRequiredView(source, R.id.snapped_exit_btn, "method \'onClick\'");
        unbinder.exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> c = STuBCLaSS.class;
                }
            }

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.snapped_chongzhi, "method \'onClick\'");
        unbinder.chongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> c = STuBCLaSS.class;
                }
            }

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    protected SnappedActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
        return new SnappedActivity$$ViewBinder.ActivityUnbinder<>(target);
    }

    /**
     * Keeps the target and the clickable views so the bindings can be undone after the activity's
     * views are gone.
     */
    protected static class ActivityUnbinder<T extends SnappedActivity> implements Unbinder {
        View lijizhifuView;
        View exitView;
        View chongzhiView;
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        /**
         * Expects bind to have run fully, since it dereferences all three stored views without
         * checks.
         */
        protected void unbindViews(T target) {
            target.snappedKajuan = null;
            this.lijizhifuView.setOnClickListener(null);
            target.lijizhifuBtn = null;
            this.exitView.setOnClickListener(null);
            this.chongzhiView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared, so a repeated unbind fails
            // loudly instead of touching stale views.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
