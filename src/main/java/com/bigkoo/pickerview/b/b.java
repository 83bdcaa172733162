package com.bigkoo.pickerview.b;

/**
 * 传入索引的回调
 */
public interface b {
    /**
     * @param index
     *            条目的索引
     */
    void a(int index);
}
