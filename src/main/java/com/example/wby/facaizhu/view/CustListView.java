/*
 * A ListView that loads more items on demand and shares vertical drags with its parent. A footer
 * view is added and collapsed or expanded by changing its top padding. When scrolling stops on the
 * last row while more data is expected, the OnLoadingListener is asked to load more, and
 * finishLoadMore hides the footer and stops further requests. Touch dispatch keeps the parent from
 * intercepting, except when the list is at its top and the finger pulls down, in which case the
 * gesture is left to the parent.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.wby.facaizhu.R;

public class CustListView extends ListView {
    boolean atTop;
    float downY;
    private View footerView;
    private int footerHeight;
    private boolean hasMore;
    boolean interceptEnabled;
    private OnLoadingListener loadingListener;

    public interface OnLoadingListener {
        void onLoadMore();
    }

    public CustListView(Context context) {
        this(context, null);
    }

    /**
     * Footer setup runs only from this constructor, so lists built through the one- or
     * two-argument constructor get the footer and scroll listener, with the footer shown from the
     * start.
     */
    public CustListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initFooter();
        showFooter();
    }

    public CustListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.hasMore = true;
        this.atTop = true;
        this.downY = 0.0f;
        this.interceptEnabled = true;
    }

    private void initFooter() {
        this.footerView = View.inflate(getContext(), R.layout.view_more, null);
        // Measuring with unspecified specs gives the footer's natural height, which hideFooter
        // uses as negative top padding to collapse it.
        this.footerView.measure(0, 0);
        this.footerHeight = this.footerView.getMeasuredHeight();
        hideFooter();
        addFooterView(this.footerView);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for more items once scrolling stops on the last row
                if (CustListView.this.hasMore && CustListView.this.getLastVisiblePosition() == CustListView.this.getCount() - 1 && scrollState == 0 && CustListView.this.loadingListener != null) {
                    CustListView.this.loadingListener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void hideFooter() {
        setFooterViewPaddingTop(-this.footerHeight);
    }

    private void showFooter() {
        setFooterViewPaddingTop(0);
    }

    /**
     * The first row counts as at the top when it is within 2 pixels of the top padding, for
     * example padding 10 and child top 11. An empty list also counts as at the top.
     */
    private boolean isAtTop() {
        if (getChildCount() == 0 || (getFirstVisiblePosition() == 0 && Math.abs(getChildAt(0).getTop() - getPaddingTop()) < 2)) {
            return true;
        }
        return false;
    }

    private void setFooterViewPaddingTop(int padding) {
        this.footerView.setPadding(0, padding, 0, 0);
    }

    public void finishLoadMore() {
        hideFooter();
        this.hasMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The top state is captured at touch down, so a pull that starts mid-list stays with the
        // list even after it reaches the top.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.downY = ev.getRawY();
            this.interceptEnabled = true;
            this.atTop = isAtTop();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!this.interceptEnabled) {
                getParent().requestDisallowInterceptTouchEvent(false);
                // Once the gesture has been handed off, later moves skip the list's own handling
                // until the next touch down resets the flag.
                return false;
            }
            // A downward pull while at the top is handed to the parent
            if (this.atTop && ev.getRawY() - this.downY > 2.0f) {
                this.interceptEnabled = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        getParent().requestDisallowInterceptTouchEvent(this.interceptEnabled);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Case 2 is a move. A downward drag while the first row is visible frees the parent,
            // and an upward drag keeps the gesture here.
            case 2:
                float dy = ev.getRawY() - this.downY;
                if (dy > 0.0f && getFirstVisiblePosition() == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                } else if (dy < 0.0f) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
    }
}
