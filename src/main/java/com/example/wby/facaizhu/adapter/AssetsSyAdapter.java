/*
 * Feeds a recycler list in which every item, whatever its type, is shown by an AssetsSyViewHolder
 * created with the application context.
 */
package com.example.wby.facaizhu.adapter;

import android.view.ViewGroup;

import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.viewholder.AssetsSyViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class AssetsSyAdapter extends RecyclerArrayAdapter<Object> {

    public AssetsSyAdapter(){
        super(AppUtil.getContext());
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new AssetsSyViewHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        // Every position reports type 0, and OnCreateViewHolder ignores the type anyway.
        return 0;
    }
}
