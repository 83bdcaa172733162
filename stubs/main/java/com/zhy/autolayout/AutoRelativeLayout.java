// Stand-in for the AutoLayout library's AutoRelativeLayout (com.zhy.autolayout), written from this app's calls.
// The library scales layouts drawn in design pixels; this project's layouts are written in dp, so this
// lays out as a plain RelativeLayout and has nothing to scale.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
