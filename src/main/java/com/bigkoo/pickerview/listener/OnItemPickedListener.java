package com.bigkoo.pickerview.listener;

/**
 * 传入条目的回调
 */
public interface OnItemPickedListener {

    /**
     * @param item 条目的值
     */
    void onItemPicked(Object item);
}
