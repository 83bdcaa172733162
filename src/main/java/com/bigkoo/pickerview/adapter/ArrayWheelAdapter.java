/*
 * Serves an in-memory list to a wheel picker by position, with the item count, index lookup and
 * item fetch all handed to that list.
 */
package com.bigkoo.pickerview.adapter;

import java.util.ArrayList;

public class ArrayWheelAdapter<T> implements WheelAdapter {

    private ArrayList<T> items;

    private int visibleCount;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this(items,4);
    }

    public ArrayWheelAdapter(ArrayList<T> items,int visibleCount) {
        this.items = items;
        this.visibleCount = visibleCount;
    }

    /**
     * 	返回条目总数
     */
    @Override
    public int getItemsCount() {
        return  items.size();
    }

    @Override
    public int indexOf(Object o) {
        // Matches with equals(), giving -1 when nothing matches and the first position when an
        // item repeats.
        return items.indexOf(o);
    }


    /**
     * 返回索引处对应的item
     *
     * @param index
     *            条目的索引
     * @return 索引处的Item，如果索引是负数或不小于条目总数则返回空字符串
     */
    @Override
    public Object getItem(int index) {
        return (index >= 0 && index < items.size())?items.get(index):"";
    }
}
