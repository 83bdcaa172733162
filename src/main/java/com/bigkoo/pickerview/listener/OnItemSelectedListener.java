package com.bigkoo.pickerview.listener;

/**
 * 传入索引的回调
 */
public interface OnItemSelectedListener {
    /**
     * @param index
     *            条目的索引
     */
    void onItemSelected(int index);
}
