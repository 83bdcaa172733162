package com.bigkoo.pickerview.c;

/**
 * Implemented by item types that supply their own text for display.
 */
public interface a {

    /**
     * 返回用于显示的文字
     */
    String a();
}
