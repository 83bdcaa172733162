/*
 * ViewPager that catches IllegalArgumentException thrown by the default touch interception. It
 * prints the exception and reports the event as not intercepted, so the gesture passes to the
 * child instead of crashing the app.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class HackyViewPager extends ViewPager{
    public HackyViewPager(Context context) {
        super(context);
        if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
    }
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
