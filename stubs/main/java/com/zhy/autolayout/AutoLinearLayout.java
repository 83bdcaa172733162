// Stand-in for the AutoLayout library's AutoLinearLayout (com.zhy.autolayout), written from this app's calls.
// The library scales layouts drawn in design pixels; this project's layouts are written in dp, so this
// lays out as a plain LinearLayout and has nothing to scale.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
