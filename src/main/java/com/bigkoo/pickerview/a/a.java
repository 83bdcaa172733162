package com.bigkoo.pickerview.a;

import java.util.ArrayList;

public class a<T> implements b {

    private ArrayList<T> a;

    private int b;

    public a(ArrayList<T> items) {
        // When only the list is given, the stored count defaults to 4.
        this(items,4);
    }

    public a(ArrayList<T> items,int visibleCount) {
        this.a = items;
        this.b = visibleCount;
    }

    /**
     * 	返回条目总数
     */
    @Override
    public int a() {
        return  a.size();
    }

    @Override
    public int a(Object o) {
        return a.indexOf(o);
    }


    /**
     * 返回索引处对应的item
     *
     * @param index
     *            条目的索引
     * @return 索引处的Item，如果索引是负数或不小于条目总数则返回空字符串
     */
    @Override
    public Object a(int index) {
        // Any index outside 0..size-1, including every index on an empty list, returns an empty
        // string instead of throwing.
        return (index >= 0 && index < a.size())?a.get(index):"";
    }
}
