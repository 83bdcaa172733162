/*
 * Base for list adapters that bind one item of type T into a row layout through the shared
 * ViewHolder helper. getView reuses or inflates the row and then calls convert, which subclasses
 * implement to fill the row; count and lookup read straight from the items list.
 */
package com.example.wby.facaizhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.wby.facaizhu.util.ViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected Context context;
    public List<T> getItems() {
        return items;
    }

    protected List<T> items;
    private int layoutRes;

    public BaseListAdapter(Context context, List<T> items) {
        super();
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * layoutRes is set only by this constructor; the two-argument form leaves it at 0.
     */
    public BaseListAdapter(Context context, List<T> items, int layoutRes) {
        super();
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public abstract void convert(ViewHolder helper, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get receives the recycled convertView and the position, then convert writes
        // every field, so a subclass must set each view state on every call.
        ViewHolder holder = ViewHolder.get(context, convertView,
                parent, layoutRes, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
