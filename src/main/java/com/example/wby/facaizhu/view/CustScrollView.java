/*
 * A ScrollView that reports scroll changes to a listener and decides, once per gesture, whether a
 * vertical drag belongs to it or to its parent. At touch down it claims the gesture and notes
 * whether the content is scrolled to the bottom. The first move beyond the touch slop settles
 * scrollState: 1 keeps scrolling here, and 2 hands an upward push at the bottom to the parent.
 * onTouchEvent then refines this on each move for pulls at the top and pushes past the end.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustScrollView extends ScrollView {
    boolean atBottom;
    private OnScrollChangedListener scrollListener;
    private int scrollState;
    private int touchSlop;
    float downY;
    float downX;

    public interface OnScrollChangedListener {
        void onScrollChanged(CustScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public CustScrollView(Context context) {
        this(context, null);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = 4;
        this.scrollListener = null;
        this.downY = 0.0f;
        this.downX = 0.0f;
        // Replaces the fallback slop of 4 with the device's scaled touch slop.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean isAtBottom() {
        // Allows 2 pixels of tolerance: with a scroll range of 2000 and a height of 800, scrollY
        // 1199 already counts as the bottom.
        if (getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2) {
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.downY = ev.getRawY();
            this.atBottom = isAtBottom();
            this.scrollState = 0;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && this.scrollState == 0) {
            // Positive when the finger moves up. For example, a 12-pixel upward move past a slop
            // of 8 while at the bottom takes the hand-off branch.
            float dy = this.downY - ev.getRawY();
            if (Math.abs(dy) > ((float) this.touchSlop)) {
                // Pushing further up while already at the bottom goes to the parent
                if (dy <= 0.0f || !this.atBottom) {
                    this.scrollState = 1;
                } else {
                    this.scrollState = 2;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Returning true without calling super keeps this move from scrolling the
                    // view.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case 0:
                this.downX = ev.getRawX();
                break;
            // On a move, a pull down within 10 pixels of the top or an upward push once the
            // content's end is visible releases the parent; otherwise the gesture is kept.
            case 2:
                float dy = ev.getRawY() - this.downY;
                View child = getChildAt(0);
                if (dy > 0.0f && getScrollY() < 10) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                } else if (dy >= 0.0f || child.getMeasuredHeight() > getScrollY() + getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollViewListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }
}
