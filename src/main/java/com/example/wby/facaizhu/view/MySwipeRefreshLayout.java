/*
 * Adds no behavior to SwipeRefreshLayout; both constructors pass their arguments straight through,
 * so it works from code and XML layouts.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
