/*
 * A fixed-length digit PIN field, drawn as a rounded box split into pinCount cells with a filled
 * circle in each cell already typed. Typed digits are kept in pinList rather than read from the
 * EditText text. The key listener appends to or removes from that list, redraws, and reports to
 * InputCallback through notifyInputChanged. onCreateInputConnection asks the keyboard for numbers
 * and turns one-character deletes into DEL key events so the same listener handles them. onMeasure
 * derives the cell size from whichever dimension is fixed, and a touch requests focus and forces
 * the soft keyboard open.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.util.Logger;

import java.util.ArrayList;

/**
 * 自定义支付密码输入框.
 */
public class PswInputView extends EditText {

    /**
     * 当前输入内容.
     */
    private ArrayList<Integer> pinList;
    /**
     * 密码位数.
     */
    private int pinCount;
    /**
     * 每个格子宽高.
     */
    private int cellSize;
    /**
     * 绘制外边框和格子.
     */
    private Paint borderPaint;
    /**
     * 绘制密码.
     */
    private Paint fillPaint;
    /**
     * Length of a line drawn centered along the bottom edge; 0 draws no line, and setFocusLine is
     * the only place that changes it.
     */
    private float focusLength;
    private int borderColor;
    private int dotColor;
    private RectF rect;
    /**
     * Corner radius of the outer box: 5 times the display density, in pixels.
     */
    private int cornerRadius;
    private InputMethodManager imm;
    /**
     * Stays null until setInputCallBack is called; notifyInputChanged skips every notification
     * while it is null.
     */
    private InputCallback inputCallback;

    public PswInputView(Context context) {
        super(context);
        initView(null);
    }

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PswInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * 计算宽度.
     */
    private int resolveWidth(int widthMeasureSpec) {
        // AT_MOST becomes the marker -1, meaning the view may choose its own size; EXACTLY and
        // UNSPECIFIED pass the spec size through. onMeasure branches on this marker.
        int result;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST) {
            result = -1;
        } else {
            result = widthSize;
        }
        return result;
    }

    /**
     * 计算高度.
     */
    private int resolveHeight(int heightMeasureSpec) {
        int result;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            result = -1;
        } else {
            result = heightSize;
        }
        return result;
    }

    private void setFocusLine(float focusLength) {
        this.focusLength = focusLength;
        invalidate();
    }

    /**
     * 获取属性值.
     */
    void initView(AttributeSet attrs) {
        // A transparent background leaves only the drawn border, dividers and dots visible. The
        // SDK check picks setBackground on API 16 and later and setBackgroundDrawable before that.
        if (Build.VERSION.SDK_INT >= 16) {
            this.setBackground(getResources().getDrawable(android.R.color.transparent));
        } else {
            this.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        }

        DisplayMetrics display = getResources().getDisplayMetrics();
        float density = display.density;

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // Focus is taken at construction so that key events reach PinKeyListener without a tap
        // first.
        this.requestFocus();

        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        pinList = new ArrayList<>();

        if (attrs != null) {
            // Attributes are read by their position in R.styleable.PswInputView: 0 is the pin
            // count (default 6), 1 the border color and 2 the dot color.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PswInputView);
            borderColor = ta.getColor(1, Color.parseColor("#e5e5e5"));
            dotColor = ta.getColor(2, Color.parseColor("#333333"));
            pinCount = ta.getInt(0, 6);
            ta.recycle();
        } else {
            borderColor = Color.parseColor("#e5e5e5");
            dotColor = Color.parseColor("#333333");
            pinCount = 6;
        }
        // Default cell size is 40 times the density, e.g. 120 px at density 3; onMeasure replaces
        // it when one dimension is fixed.
        cellSize = (int) (40 * density);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(3f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(dotColor);
        rect = new RectF();
        cornerRadius = (int) (5 * density);
        focusLength = 0f;
        // Digits, DEL and Enter all pass through this listener, which is the only code that
        // changes pinList.
        this.setOnKeyListener(new PinKeyListener());
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A number input class makes the keyboard show digits, and fullEditor false gives a
        // connection that does not act as a full text editor.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new PinInputConnection(this, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting 2 keeps the 2 px border stroke from being cut off at the right and bottom
        // edges.
        int width = this.getWidth() - 2;
        int height = this.getHeight() - 2;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        // pinCount - 1 dividers at multiples of cellSize; six cells of 120 px put them at x = 120,
        // 240, 360, 480 and 600.
        for (int x = 1; x < pinCount; x++) {
            canvas.drawLine(x * cellSize, 0, x * cellSize, height, borderPaint);
        }
        // Dot i is centered at (i + 0.5) * cellSize across and cellSize / 2 down, with radius
        // cellSize / 6; with 120 px cells the third dot sits at x = 300 with radius 20.
        int radius = cellSize / 6;
        for (int i = 0; i < pinList.size(); i++) {
            canvas.drawCircle((float) (cellSize * (i + 0.5)), cellSize / 2, radius, fillPaint);
        }
        // The focus line is centered on the inner width and drawn on the bottom edge with the dot
        // paint.
        if (focusLength != 0) {
            float startX = (width - focusLength) / 2;
            float stopX = startX + focusLength;
            canvas.drawLine(startX, height, stopX, height, fillPaint);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four cases: width wraps and height is fixed, so the cell takes the height and the width
        // is pinCount cells; both wrap, so the current cellSize sets both; width is fixed and
        // height wraps, so the cell is width / pinCount and the height matches it; both fixed, so
        // the spec sizes are kept and cellSize is left alone. Example: width exactly 600, height
        // wrapping, 6 pins gives cells and height of 100.
        int specifiedWidth = resolveWidth(widthMeasureSpec);
        int specifiedHeight = resolveHeight(heightMeasureSpec);
        int actualWidth = MeasureSpec.getSize(widthMeasureSpec);
        int actualHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = actualWidth;
        int measuredHeight = actualHeight;
        if (specifiedWidth == -1) {
            if (specifiedHeight != -1) {
                measuredWidth = pinCount * specifiedHeight;
                cellSize = specifiedHeight;
            } else {
                measuredWidth = pinCount * cellSize;
                measuredHeight = cellSize;
            }
        } else {
            if (specifiedHeight == -1) {
                measuredHeight = measuredWidth / pinCount;
                cellSize = measuredHeight;
            }
        }
        // Clamping to the spec sizes keeps the result within the AT_MOST limits the parent gave.
        this.setMeasuredDimension(Math.min(measuredWidth, actualWidth),
                Math.min(measuredHeight, actualHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is consumed here: it takes focus and forces the soft keyboard open.
        // Every other action goes to EditText's handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 窗口失去焦点时收起键盘.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * 监听键盘的输入.
     */
    class PinKeyListener implements OnKeyListener {

        /**
         * Calls onComplete with the digits joined in entry order when exactly pinCount are held,
         * and onEmpty when fewer are. Nothing is called without a callback.
         */
        void notifyInputChanged() {
            Logger.log("tzy", "" + pinList.size());
            if (pinList.size() == pinCount && inputCallback != null) {
                StringBuffer sb = new StringBuffer();
                for (int temp : pinList) {
                    sb.append(temp);
                }
                inputCallback.onComplete(sb.toString());
            }
            if (pinList.size() < pinCount && inputCallback != null) {
                inputCallback.onEmpty();
            }
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            //只监听数字、删除、回车键.
            if (event.getAction() == KeyEvent.ACTION_DOWN && !event.isShiftPressed()) {
                // Digits are added only while fewer than pinCount are held. Extra digits are still
                // consumed, so nothing else acts on them.
                if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                    if (pinList.size() < pinCount) {
                        // Key codes 0 to 9 are consecutive, so subtracting KEYCODE_0 gives the
                        // digit value.
                        pinList.add(keyCode - KeyEvent.KEYCODE_0);
                        invalidate();
                        notifyInputChanged();
                    }
                    return true;
                }
                // DEL drops the last digit. On an empty list it is consumed without redrawing or
                // notifying.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!pinList.isEmpty()) {
                        pinList.remove(pinList.size() - 1);
                        notifyInputChanged();
                        invalidate();
                    }
                    return true;
                }
                // Enter only repeats the notification: onComplete when the PIN is full, otherwise
                // onEmpty.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    notifyInputChanged();
                    return true;
                }
            }
            // Key-up events, shifted keys and all other keys return false, leaving them to default
            // handling.
            return false;
        }
    }

    /**
     * 删除文字的处理.
     */
    class PinInputConnection extends BaseInputConnection {

        public PinInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Committed text is handed to the base connection unchanged; digits are counted only
            // from key events.
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character backspace from the keyboard is sent as a DEL down and up pair so
            // PinKeyListener removes a digit. Because of &&, the up event is skipped if the down
            // event fails. Other lengths go to the base behaviour.
            if (beforeLength == 1 && afterLength == 0) {
                return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL)) && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }
    }

    /**
     * onComplete receives the digits as a string, e.g. "123456". onEmpty fires on each change,
     * or on Enter, while fewer than pinCount digits are held.
     */
    public interface InputCallback {
        void onComplete(String psw);

        void onEmpty();
    }

    /**
     * Replaces any earlier callback; passing null stops all notifications.
     */
    public void setInputCallBack(InputCallback callback) {
        this.inputCallback = callback;
    }
}
