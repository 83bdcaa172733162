package com.bigkoo.pickerview.adapter;

/**
 * 条目数据的适配器
 *
 * @param <T> 条目类型
 */
public interface WheelAdapter<T> {
    /**	获取条目总数 */
    int getItemsCount();

    /**
     * 查找某个Item的索引
     */
    int indexOf(T o);

    /**
     *         根据索引返回相应的条目。
     * @param index
     *            条目的索引
     * @return 在给定索引下的条目内容
     */
    T getItem(int index);
}
