/*
 * A two-page vertical container: the first child is the top page and the second sits directly
 * below it, offset by the top page's height. A ViewDragHelper drags either page at a third of the
 * finger's speed, and the callback moves the other page so the two stay attached. On release the
 * pages settle fully on one page or the other, and the OnNextPageListener is told when the top
 * page leaves. Interception needs a mostly vertical scroll with the pages at rest, and
 * onTouchEvent swallows repeated downward moves on the first page before the helper sees them.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.util.Logger;

public class DragLayout extends ViewGroup {
    private GestureDetectorCompat gestureDetector;
    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, 10.0f, new DragCallback());
    private int dragRange;
    Boolean consumeDrag = false;
    /**
     * Top of the top page at the last intercepted move; releaseView uses it to tell which page the
     * gesture started from.
     */
    private int lastTop;
    /**
     * lastY and moveCount track consecutive downward moves in onTouchEvent and are reset at each
     * touch down and up.
     */
    float lastY = 0.0f;
    int moveCount = 0;
    private OnNextPageListener nextPageListener;
    private View topView;
    private View bottomView;

    public interface OnNextPageListener {
        void onNextPage();
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private DragCallback() {
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Either page can be captured; which one moves decides the offset and release rules
            // below.
            return true;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int direction;
            if (changedView == DragLayout.this.bottomView) {
                direction = 2;
            } else {
                direction = 1;
            }
            DragLayout.this.offsetChildren(direction, top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            DragLayout.this.releaseView(releasedChild, yvel);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Any positive range lets the helper treat children as vertically draggable; the
            // actual limits come from clampViewPositionVertical.
            return 1;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The top page may only move up from 0 and the bottom page only down to 0 or below.
            // After clamping, a top page at 0 with a proposed top of -30 moves to 0 + (-30)/3 =
            // -10.
            if (child == DragLayout.this.topView) {
                top = top > 0 ? 0 : top;
            } else if (child == DragLayout.this.bottomView && top < 0) {
                top = 0;
            }
            // Drags move at a third of the finger's speed
            return child.getTop() + ((top - child.getTop()) / 3);
        }
    }

    /**
     * Resolves a size from the spec. In AT_MOST mode (Integer.MIN_VALUE) it takes the desired size
     * unless the spec is smaller, in which case it takes the spec size flagged as too small. In
     * EXACTLY mode it takes the spec size, and otherwise the desired size. The high state byte of
     * childFlags is merged into the result.
     */
    public static int resolveMeasuredSize(int desiredSize, int measureSpec, int childFlags) {
        int result;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case Integer.MIN_VALUE:
                if (specSize < desiredSize) {
                    result = specSize | 16777216;
                    break;
                } else {
                    result = desiredSize;
                    break;
                }
            case 1073741824:
                result = specSize;
                break;
            default:
                result = desiredSize;
                break;
        }
        return (-16777216 & childFlags) | result;
    }

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.dragHelper.setEdgeTrackingEnabled(8);
        this.gestureDetector = new GestureDetectorCompat(context, new ScrollDirectionDetector());
    }

    public void setNextPageListener(OnNextPageListener listener) {
        this.nextPageListener = listener;
    }

    // Moves the other page so the two pages stay stacked one above the other
    private void offsetChildren(int draggedItem, int top) {
        // With dragRange 1200 and the top page at -300, the bottom page is moved to -300 + 1200 =
        // 900.
        if (draggedItem == 1) {
            this.bottomView.offsetTopAndBottom(this.dragRange + this.topView.getTop() - this.bottomView.getTop());
        } else if (draggedItem == 2) {
            this.topView.offsetTopAndBottom(this.bottomView.getTop() - this.dragRange - this.topView.getTop());
        }
        invalidate();
    }

    /**
     * Flings faster than 15 pixels per second decide first. Otherwise the page must have moved
     * more than 15 pixels from where the gesture started. The listener fires at release, before
     * the slide finishes. A released bottom page either returns to dragRange, which brings the top
     * page back, or settles at 0.
     */
    private void releaseView(View releasedChild, float yvel) {
        int finalTop;
        if (releasedChild == this.topView) {
            if (yvel < -15.0f || (this.lastTop == 0 && this.topView.getTop() < -15)) {
                finalTop = -this.dragRange;
                if (this.nextPageListener != null) {
                    this.nextPageListener.onNextPage();
                }
            } else {
                finalTop = 0;
            }
        } else if (yvel > 15.0f || (this.lastTop == -this.dragRange && releasedChild.getTop() > 15)) {
            finalTop = this.dragRange;
        } else {
            finalTop = 0;
        }
        // smoothSlideViewTo only starts the animation; computeScroll keeps it running frame by
        // frame until continueSettling reports that it is done.
        if (this.dragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * The pages are taken from the inflated children in XML order, so the layout needs two
     * children with the top page first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.topView = getChildAt(0);
        this.bottomView = getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only intercept while one of the pages is fully in place
        if (this.topView.getBottom() > 0 && this.topView.getTop() < 0) {
            return false;
        }
        int action = ev.getActionMasked();
        // Action 0 is a touch down; the helper has to see it here to record the starting point for
        // later intercept checks.
        if (action == 0) {
            this.dragHelper.processTouchEvent(ev);
        }
        // On a move, the current top-page position is saved for releaseView to compare against.
        if (action == 2) {
            this.lastTop = this.topView.getTop();
        }
        boolean consumeScroll = this.gestureDetector.onTouchEvent(ev);
        if (this.topView.getTop() == 1) {
            consumeScroll = false;
        }
        try {
            // Intercepts only if the helper detects a drag past its slop and the detector saw a
            // mostly vertical scroll; an exception from the helper means no interception.
            return this.dragHelper.shouldInterceptTouchEvent(ev) && consumeScroll;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // At rest on the first page, both pages are laid out at the top, and the bottom page is
        // pushed down by the top page's height, which also sets dragRange. In any other position
        // the current offsets are kept, so a relayout does not snap the pages back.
        if (this.topView.getTop() == 0) {
            this.topView.layout(l, 0, r, b - t);
            this.bottomView.layout(l, 0, r, b - t);
            this.dragRange = this.topView.getMeasuredHeight();
            this.bottomView.offsetTopAndBottom(this.dragRange);
            return;
        }
        this.topView.layout(l, this.topView.getTop(), r, this.topView.getBottom());
        this.bottomView.layout(l, this.bottomView.getTop(), r, this.bottomView.getBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Passing the spec size as the desired size makes the layout take the full size it is
        // offered in every mode; for example, AT_MOST 1920 gives 1920.
        setMeasuredDimension(resolveMeasuredSize(View.MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec, 0), resolveMeasuredSize(View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec, 0));
    }

    class ScrollDirectionDetector extends GestureDetector.SimpleOnGestureListener {
        ScrollDirectionDetector() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Counts as a scroll only when the vertical distance beats the horizontal one; for
            // example, distances of 3 on x and 10 on y qualify.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 is down, 2 is move and 1 is up.
        if (event.getActionMasked() == 0) {
            this.moveCount = 0;
            this.lastY = 0.0f;
            this.consumeDrag = false;
        }
        // Downward moves on the first page are swallowed after the first one
        if (event.getActionMasked() == 2 && this.topView.getTop() == 0 && this.lastY < event.getY()) {
            this.moveCount++;
            // lastY starts at 0, so the first move on the first page always counts. Each counted
            // move raises lastY, so only moves below the last counted one add to moveCount.
            this.lastY = event.getY();
            if (this.moveCount >= 2) {
                Logger.log("bb", "丢弃move");
                this.consumeDrag = true;
                return true;
            }
            this.consumeDrag = false;
        }
        // An up that ends a swallowed drag is swallowed too, so the helper does not receive that
        // release.
        if (event.getActionMasked() == 1) {
            this.moveCount = 0;
            this.lastY = 0.0f;
            if (this.consumeDrag.booleanValue()) {
                Logger.log("bb", "丢up");
                this.consumeDrag = false;
                return true;
            }
        }
        // Always returns true so this layout keeps receiving the rest of the gesture; exceptions
        // from the helper are logged and ignored.
        try {
            this.dragHelper.processTouchEvent(event);
            return true;
        } catch (Exception e) {
            Logger.log("wby", "draglayout:" + e);
            return true;
        }
    }
}
