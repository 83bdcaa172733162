// Stand-in for the AutoLayout library's AutoLayoutHelper (com.zhy.autolayout.utils), written from the calls
// in view/AutoRadioGroup. The library scales children drawn in design pixels; this project's layouts are
// written in dp, so the children keep the sizes their layout gives them and there is nothing to adjust.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

public class AutoLayoutHelper {

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    public AutoLayoutHelper(ViewGroup host) {
    }

    public void adjustChildren() {
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        return new AutoLayoutInfo();
    }
}
