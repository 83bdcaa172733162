/*
 * Forwards every onScrollChanged to a ScrollViewListener. Separately, startScrollerTask starts a
 * chain of checks every CHECK_DELAY ms that calls OnScrollStoppedListener once two checks see the
 * same scroll position.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports scroll changes and, once started, when the scrolling has stopped.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Milliseconds between position checks; a stop is reported at least this long after the last
     * movement.
     */
    private static final int CHECK_DELAY = 100;
    private ScrollViewListener scrollViewListener;
    private OnScrollStoppedListener onScrollStoppedListener;
    /**
     * Scroll position at the previous check, shared by startScrollerTask and the Runnable.
     */
    private int lastScrollY;

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    //每100ms比较一次滚动位置，位置不再变化时回调onScrollStopped
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            // Example: start at y 300; the check at 100ms finds 420 and reposts, and the check at
            // 200ms finds 420 again and reports the stop. A view that never moved reports after
            // one check.
            if (scrollY == lastScrollY) {
                if (onScrollStoppedListener != null) {
                    onScrollStoppedListener.onScrollStopped();
                }
            } else {
                lastScrollY = scrollY;
                postDelayed(scrollerTask, CHECK_DELAY);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        this.onScrollStoppedListener = listener;
    }

    public void startScrollerTask() {
        // Removing a pending check first keeps a repeated start from running two chains at once.
        removeCallbacks(scrollerTask);
        lastScrollY = getScrollY();
        postDelayed(scrollerTask, CHECK_DELAY);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
