// Stand-in for the AutoLayout library's AutoUtils (com.zhy.autolayout.utils), written from this app's calls.
// The library scales a view drawn in design pixels; this project's layouts are written in dp, so
// there is nothing to scale and autoSize leaves the view as it is.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
