package com.bigkoo.pickerview.b;

/**
 * 传入条目的回调
 */
public interface a {

    /**
     * @param item 条目的值
     */
    void a(Object item);
}
