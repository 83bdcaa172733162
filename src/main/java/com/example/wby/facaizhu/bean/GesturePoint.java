/*
 * Models one cell of the gesture grid: its bounds and center are fixed in the constructor, it has
 * a number, and it has a state that setPointState copies onto its ImageView. pointState starts at
 * 0, the normal state, until setPointState is first called.
 */
package com.example.wby.facaizhu.bean;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;

/**
 * One point of the 3×3 gesture grid: its bounds, its number (1 to 9) and its image, which is
 * restyled by state.
 */
public class GesturePoint {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_SELECTED = 1;
    private static final int STATE_ERROR = 2;

    private int leftX;
    private int rightX;
    private int topY;
    private int bottomY;
    private ImageView image;
    private int centerX;
    private int centerY;
    private int pointState;
    private int num;

    public GesturePoint(int leftX, int rightX, int topY, int bottomY, ImageView image, int num) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.image = image;
        // Integer division drops the fraction, so bounds of 100 and 201 give a center of 150.
        this.centerX = (leftX + rightX) / 2;
        this.centerY = (topY + bottomY) / 2;
        this.num = num;
    }

    public int getLeftX() {
        return leftX;
    }

    public int getRightX() {
        return rightX;
    }

    public int getTopY() {
        return topY;
    }

    public int getBottomY() {
        return bottomY;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getNum() {
        return num;
    }

    public int getPointState() {
        return pointState;
    }

    //选中和出错时把灰色圆点染成连线的蓝色/红色
    public void setPointState(int state) {
        pointState = state;
        // The gray drawable is reset on every call, so a return to the normal state drops any
        // earlier tint. Any state other than 1 or 2 stays plain gray.
        image.setBackgroundResource(R.drawable.mm_point_gray);
        if (state == STATE_SELECTED) {
            // mutate() keeps the tint on this view's own drawable, so other points that load the
            // same resource stay gray. SRC_IN fills the dot's shape with the color.
            image.getBackground().mutate().setColorFilter(Color.parseColor("#00aaee"), PorterDuff.Mode.SRC_IN);
        } else if (state == STATE_ERROR) {
            image.getBackground().mutate().setColorFilter(Color.parseColor("#ff5b45"), PorterDuff.Mode.SRC_IN);
        }
    }
}
