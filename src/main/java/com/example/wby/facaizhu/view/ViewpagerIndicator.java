/*
 * Draws a small white triangle whose base sits 2 px below the bottom edge and whose tip points up,
 * to mark the current ViewPager page. onSizeChanged sizes and places it from the width,
 * setScrollPosition moves it one fifth of the width per page, and dispatchDraw draws it before the
 * child views.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * ViewPager底部指示器
 **/
public class ViewpagerIndicator extends LinearLayout {
    private Path arrowPath;
    private Paint paint = new Paint();
    private int arrowWidth;
    private int arrowHeight;
    private int scrollOffset;
    private int startOffset;

    public ViewpagerIndicator(Context context) {
        this(context, null);
    }

    public ViewpagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(3));
    }

    private void buildArrow() {
        // The height is half the width. The path runs along the base and then up to a tip at
        // negative y, so after the translate it points upward.
        arrowHeight = arrowWidth / 2;
        arrowPath = new Path();
        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(arrowWidth, 0);
        arrowPath.lineTo(arrowWidth / 2, -arrowHeight);
        arrowPath.close();

    }

    public void setScrollPosition(int position, float positionOffset) {
        // Integer division happens first. Example: width 1000, position 1 and offset 0.5 give 200
        // * 1.5 = 300.
        scrollOffset = (int) (getWidth() / 5 * (position + positionOffset));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The bottom edge plus 2 becomes the origin, so the base lies just below the bottom and
        // the tip extends upward into the view.
        canvas.translate(startOffset + scrollOffset, getHeight() + 2);
        canvas.drawPath(arrowPath, paint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: width 1000 gives an arrow 33 px wide and a start offset of 166 / 2 - 33 / 6 =
        // 83 - 5 = 78.
        arrowWidth = (int) ((w / 5) * 0.16666667f);
        startOffset = w / 6 / 2 - arrowWidth / 6;
        buildArrow();
    }
}
