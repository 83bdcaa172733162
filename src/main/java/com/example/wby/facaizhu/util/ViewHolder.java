/*
 * Implements the adapter view-holder pattern: get either inflates a new row and tags it with its
 * holder, or takes the holder back from a recycled row's tag. getView caches child lookups per
 * holder, so findViewById runs once per id. The setters return the holder so calls can be chained.
 */
package com.example.wby.facaizhu.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

//避免每次都inflat同一个view
public class ViewHolder {
    /**
     * Child views by id, filled lazily by getView.
     */
    private SparseArray<View> views;
    private int position;
    private View convertView;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the row to this holder so get can recover it on reuse.
        this.convertView.setTag(this);
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // Assumes the recycled view was created by this class; layoutId is ignored on reuse,
            // so adapters with several layouts must pass a convertView of the matching layout.
            holder = (ViewHolder)convertView.getTag();
            holder.position = position;
        }

        return holder;
    }
    //当前条目位置
    public int getPosition() {
        return this.position;
    }
   //按id查找子View并缓存
    public <T extends View> T getView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.convertView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        // Unchecked cast: if T differs from the view's real class, a ClassCastException occurs at
        // the caller.
        return (T) view;
    }
    //改变图标
    public ViewHolder setImageResource2(int viewId, int resId) {
        ImageView imageView = (ImageView)this.getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
    //设置文本
    public ViewHolder setText2(int viewId, String text) {
        TextView textView = (TextView)this.getView(viewId);
        textView.setText(text);
        return this;
    }
   //返回条目的根View
    public View getConvertView() {
        return this.convertView;
    }
}
