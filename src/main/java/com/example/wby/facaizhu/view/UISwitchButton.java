/*
 * A CheckBox drawn as an image switch: a background bitmap chosen by state, with a thumb bitmap
 * sliding between thumbMinX and thumbMaxX. On touch, a drag moves the thumb and release animates
 * it to the nearer side, while a short tap inside the touch slop posts a click that animates to
 * the opposite side. The animation advances every 16 ms through handler messages. When the thumb
 * reaches an end, setChecked runs 10 ms later and updates the state, the background and both
 * listeners. The state lives in its own checked field, which isChecked returns in place of
 * CheckBox's.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.util.AppUtil;

public class UISwitchButton extends CheckBox {

    private Paint paint;
    private int alpha;
    private RectF rect;
    /**
     * Held apart from CompoundButton's own state and set to true in the constructor, so a new
     * switch starts in the on position.
     */
    private boolean checked;
    /**
     * Together with pressTimeout, this separates a tap from a drag when the finger is lifted.
     */
    private int touchSlop;
    private int pressTimeout;
    private Bitmap normalBitmap;
    private Bitmap pressedBitmap;
    private Bitmap offBitmap;
    private Bitmap onBitmap;
    private float downX;
    private float downY;
    /**
     * Thumb position when the finger went down, taken from checked rather than the live thumbX.
     */
    private float downThumbX;
    private ClickRunnable clickTask;
    private Bitmap drawBitmap;
    private Bitmap currentBitmap;

    private float thumbX;
    private float thumbWidth;
    private float thumbMinX;
    private float thumbMaxX;
    private float bgWidth;
    private float bgHeight;
    private int maxAlpha;

    /**
     * Set while listeners run, so a setChecked call from inside a listener changes the state
     * without notifying again.
     */
    private boolean notifying;
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private CompoundButton.OnCheckedChangeListener widgetCheckedListener;

    /**
     * Checked by AnimationRunner on every frame; clearing it ends the frame loop.
     */
    private boolean animating;
    private boolean dragToChecked;
    /**
     * Animation speed in pixels per second: 350 times the density, rounded.
     */
    private float dpDistance;
    private float animX;
    private float velocity;
    private final float animDpBase;
    /**
     * Default size, given to AppUtil.dpToPx as 55 by 30; initView also uses this ratio to correct
     * custom image sizes.
     */
    private final int defaultWidth;
    private final int defaultHeight;

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        alpha = maxAlpha = 255;
        checked = true;
        animDpBase = 350;
        defaultWidth = AppUtil.dpToPx(55);
        defaultHeight = AppUtil.dpToPx(30);
        initView(context, attrs);
    }

    /**
     * Only message code 1000 is acted on, by running the Runnable carried in obj; postUi is what
     * sends these messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    if (msg.obj != null) {
                        ((Runnable) msg.obj).run();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 停止动画.
     */
    private void stopAnimating() {
        animating = false;
    }

    /**
     * 初始化图片.
     */
    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        Resources res = context.getResources();
        // Index 0 and 1 of R.styleable.SwitchButton hold the width and height sizes; 0 means the
        // attribute was not given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        int onImageSize = a.getDimensionPixelSize(0, 0);
        int offImageSize = a.getDimensionPixelSize(1, 0);
        a.recycle();

        // When both sizes are set, the side that breaks the 55:30 ratio is shrunk. Example: 110 by
        // 40 gives a rate of 2.75, which is above about 1.83, so the width becomes (int) (40 *
        // 1.833) = 73.
        if (onImageSize > 0 && offImageSize > 0) {
            float r0 = (float) defaultWidth / defaultHeight;
            float rate = (float) onImageSize / offImageSize;
            if (rate > r0) {
                onImageSize = (int) (offImageSize * r0);
            } else if (rate < r0) {
                offImageSize = (int) (onImageSize / r0);
            }
        } else {
            onImageSize = defaultWidth;
            offImageSize = defaultHeight;
        }
        // A tap must end before the pressed-state duration plus the tap timeout have passed.
        pressTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        onBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_bg_green);
        offBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_bg_white);
        normalBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_normal);
        pressedBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_pressed);
        //scale the bitmaps
        onBitmap = Bitmap.createScaledBitmap(onBitmap, onImageSize, offImageSize, true);
        offBitmap = Bitmap.createScaledBitmap(offBitmap, onImageSize, offImageSize, true);
        normalBitmap = Bitmap.createScaledBitmap(normalBitmap, offImageSize, offImageSize, true);
        pressedBitmap = Bitmap.createScaledBitmap(pressedBitmap, offImageSize, offImageSize, true);

        currentBitmap = normalBitmap;
        drawBitmap = checked ? onBitmap : offBitmap;
        bgWidth = onBitmap.getWidth();
        bgHeight = onBitmap.getHeight();
        thumbWidth = normalBitmap.getWidth();
        thumbMinX = 0;
        thumbMaxX = bgWidth - thumbWidth;
        thumbX = checked ? thumbMaxX : thumbMinX;

        // At density 2 this gives 700 pixels per second.
        dpDistance = (int) ((animDpBase * res.getDisplayMetrics().density) + 0.5f);
        rect = new RectF(0, 0, bgWidth, bgHeight);
    }

    /**
     * 开始动画.
     */
    private void animateTo(boolean checked) {
        // Pending frames are removed first so that only one frame loop runs. The thumb then moves
        // from where it is now, in the direction of the target state.
        handler.removeMessages(1000);
        animating = true;
        velocity = checked ? dpDistance : -dpDistance;
        animX = thumbX;
        // The first step runs at once; each later step follows 16 ms after the one before it,
        // through postUi.
        new AnimationRunner().run();
    }

    private final class AnimationRunner implements Runnable {
        public void run() {
            if (animating) {
                stepAnimation();
                postUi(this);
            }
        }
    }

    /**
     * 动画过程.
     */
    private void stepAnimation() {
        // Each step moves one 16 ms frame's share of the speed, e.g. 700 px/s gives 11.2 px per
        // step. Reaching either end stops the loop, clamps the thumb and schedules the matching
        // state.
        animX += velocity * 16 / 1000f;
        // This local hides the field: it stays false at the left end and becomes true at the right
        // end.
        boolean checked = false;
        if (animX <= thumbMinX) {
            stopAnimating();
            animX = thumbMinX;
            setCheckedDelayed(checked);
        } else if (animX >= thumbMaxX) {
            stopAnimating();
            animX = thumbMaxX;
            checked = true;
            setCheckedDelayed(checked);
        }
        thumbX = animX;
        invalidate();
    }

    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setChecked(checked);
            }
        }, 10);
    }

    /**
     * A new Message is sent each frame, and its code 1000 matches the case in the handler.
     */
    public void postUi(Runnable obj) {
        Message message = new Message();
        message.what = 1000;
        message.obj = obj;
        handler.sendMessageDelayed(message, 16);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer alpha fades the background and the thumb together, which dims the switch when
        // it is disabled; the thumb is drawn on top at thumbX.
        canvas.saveLayerAlpha(rect, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(drawBitmap, 0, 0, paint);
        canvas.drawBitmap(currentBitmap, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size always equals the scaled background bitmap, whatever the measure specs say.
        setMeasuredDimension((int) bgWidth, (int) bgHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        // Both distances are measured from the last ACTION_DOWN and are used only when the finger
        // is lifted.
        final float dx = Math.abs(x - downX);
        final float dy = Math.abs(y - downY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops the parent, such as a scrolling container, from taking the gesture
                    // while the thumb is dragged.
                    parent.requestDisallowInterceptTouchEvent(true);//阻止事件传递

                }
                downX = x;
                downY = y;
                currentBitmap = pressedBitmap;
                // The drag starts from the end that matches the current state, and the target
                // starts as that same state.
                downThumbX = checked ? thumbMaxX : thumbMinX;
                dragToChecked = checked;
                break;
            case MotionEvent.ACTION_MOVE:
                final float time = event.getEventTime() - event.getDownTime();
                final float offX = event.getX() - downX;
                thumbX = downThumbX + offX;
                if (thumbX >= thumbMaxX) {
                    thumbX = thumbMaxX;
                }
                if (thumbX <= thumbMinX) {
                    thumbX = thumbMinX;
                }
                // True once the thumb's center passes the track's center. Example: bgWidth 110 and
                // thumbWidth 60 give a threshold of 25.
                dragToChecked = thumbX > (bgWidth / 2f - thumbWidth / 2f);
                break;
            case MotionEvent.ACTION_UP:
                currentBitmap = normalBitmap;
                final float time1 = event.getEventTime() - event.getDownTime();
                // A tap is posted as a ClickRunnable; if the post fails, performClick runs
                // directly.
                if (dy < touchSlop && dx < touchSlop && time1 < pressTimeout) {
                    //如果up时间小于preesed时间，则被视为点击事件
                    if (clickTask == null) {
                        clickTask = new ClickRunnable();
                    }
                    if (!post(clickTask)) {
                        performClick();
                    }
                    break;
                }
                //开始动画
                animateTo(dragToChecked);
                break;
            default:
                break;
        }
        invalidate();
        // The event is processed above in either case; the return value reports it as consumed
        // only while the switch is enabled.
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        // Starts the animation toward the opposite state; checked changes only when the thumb
        // reaches the end.
        animateTo(!checked);
        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value does nothing, so listeners hear only real changes. Both
        // listeners are called in order, with notifying guarding against nested calls.
        if (this.checked != checked) {
            this.checked = checked;
            thumbX = checked ? thumbMaxX : thumbMinX;
            drawBitmap = checked ? onBitmap : offBitmap;
            invalidate();
            if (!notifying) {
                notifying = true;
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(this, this.checked);
                }
                if (widgetCheckedListener != null) {
                    widgetCheckedListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled uses one third of 255, which is 85.
        alpha = enabled ? maxAlpha : (maxAlpha / 3);
        super.setEnabled(enabled);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Kept in its own field and called from setChecked; CheckBox's own listener is not set.
        checkedListener = listener;
    }

    void setOnCheckedChangeWidgetListener(CompoundButton.OnCheckedChangeListener listener) {
        this.widgetCheckedListener = listener;
    }

    @Override
    public void toggle() {
        // Changes the state at once, without animating.
        setChecked(!checked);
    }

    private class ClickRunnable implements Runnable {
        public void run() {
            performClick();
        }
    }
}
