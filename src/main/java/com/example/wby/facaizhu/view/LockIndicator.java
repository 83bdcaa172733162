/*
 * setPath stores the digits and redraws; onDraw fills the circle of each digit present and
 * outlines the rest.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3×3 preview of a gesture pattern: the cells whose number (1 to 9, row by row) is in the
 * path are filled.
 */
public class LockIndicator extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.parseColor("#999999"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#00aaee"));
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        // A radius of a third of the smaller cell side leaves a gap between circles; with a 90px
        // width and height and no padding, cells are 30px and the radius is 10px.
        float radius = Math.min(cellWidth, cellHeight) / 3f;
        for (int i = 0; i < 9; i++) {
            // i % 3 is the column and i / 3 the row, so i = 4 is centered at 45, 45 in that 90px
            // view.
            float cx = getPaddingLeft() + cellWidth * (i % 3 + 0.5f);
            float cy = getPaddingTop() + cellHeight * (i / 3 + 0.5f);
            // Only presence counts: order and repeats in path change nothing, and characters other
            // than 1 to 9 are ignored.
            if (path.indexOf((char) ('1' + i)) >= 0) {
                canvas.drawCircle(cx, cy, radius, fillPaint);
            } else {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
    }
}
