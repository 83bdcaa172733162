// Stand-in for the Android-PickerView library's WheelView (com.bigkoo.pickerview.lib), written from this
// app's calls: a vertical wheel that draws the items of a WheelAdapter, scrolls
// and flings under the finger, snaps to the item on the middle line and reports it to an
// OnItemSelectedListener.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.model.PickerViewData;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final float ITEM_HEIGHT_PER_TEXT_SIZE = 2.4f;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int textColorCenter;
    private final int textColorOut;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private float textSize;
    private int itemHeight;
    private boolean cyclic;
    private int currentItem;
    /** Scroll offset in pixels: item i sits on the middle line when offset == i * itemHeight. */
    private int offset;
    private boolean flinging;
    /** Moves the wheel along the scroller, one step per animation frame, then snaps or selects. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            offset = scroller.getCurrY();
            if (running && !scroller.isFinished()) {
                ViewCompat.postOnAnimation(WheelView.this, this);
            } else if (flinging) {
                snapTo(Math.round((float) offset / itemHeight));
            } else {
                selectAtOffset();
            }
            invalidate();
        }
    };
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColorCenter = getResources().getColor(R.color.pickerview_wheel_text_center);
        textColorOut = getResources().getColor(R.color.pickerview_wheel_text_out);
        dividerPaint.setColor(getResources().getColor(R.color.pickerview_wheel_divider));
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setTextSize(16);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        itemHeight = Math.round(textSize * ITEM_HEIGHT_PER_TEXT_SIZE);
        stopScrolling();
        offset = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        stopScrolling();
        currentItem = index;
        offset = index * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The adapter index shown at a wheel position, or -1 where a non-cyclic wheel has no item. */
    private int indexAt(int position) {
        int count = itemCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return (position % count + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof PickerViewData) {
            return ((PickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, dividerPaint);
        int first = (int) Math.floor((offset - middle) / itemHeight) - 1;
        int last = (int) Math.ceil((offset + middle) / itemHeight) + 1;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int position = first; position <= last; position++) {
            int index = indexAt(position);
            if (index < 0) {
                continue;
            }
            // Items are laid out flat here, one itemHeight apart at full size; the library's wheel
            // draws them as on a curved drum, squeezed toward the edges.
            float centerY = middle + position * itemHeight - offset;
            String text = textAt(index);
            textPaint.setTextSize(textSize);
            float width = textPaint.measureText(text);
            if (width > available) {
                textPaint.setTextSize(textSize * available / width);
            }
            textPaint.setColor(Math.abs(centerY - middle) < itemHeight / 2f ? textColorCenter : textColorOut);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(text, getPaddingLeft() + available / 2f, centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }

    private int minOffset() {
        return cyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        return cyclic ? Integer.MAX_VALUE / 2 : Math.max(0, itemCount() - 1) * itemHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = Math.max(minOffset(), Math.min(maxOffset(), offset + Math.round(lastY - event.getY())));
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    flinging = true;
                    scroller.fling(0, offset, 0, -velocity, 0, 0, minOffset(), maxOffset());
                    ViewCompat.postOnAnimation(this, scrollStep);
                } else if (dragging) {
                    snapTo(Math.round((float) offset / itemHeight));
                } else {
                    // A tap selects the item under the finger.
                    snapTo(Math.round((offset + event.getY() - getHeight() / 2f) / itemHeight));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round((float) offset / itemHeight));
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void snapTo(int position) {
        if (!cyclic) {
            position = Math.max(0, Math.min(itemCount() - 1, position));
        }
        flinging = false;
        scroller.startScroll(0, offset, 0, position * itemHeight - offset, 200);
        ViewCompat.postOnAnimation(this, scrollStep);
    }

    private void stopScrolling() {
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
    }

    private void selectAtOffset() {
        int index = indexAt(Math.round((float) offset / itemHeight));
        offset = index * itemHeight;
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }
}
