/*
 * Serves lists whose rows all look alike: getViewType returns the constructor's type for every
 * position, so OnCreateViewHolder creates the same holder kind for all rows. A type with no case,
 * such as 0 or 4, throws InvalidParameterException when the first row is created.
 */
package com.example.wby.facaizhu.adapter;

import android.view.ViewGroup;

import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.viewholder.banklistViewHolder;
import com.example.wby.facaizhu.viewholder.dealrecordViewHolder;
import com.example.wby.facaizhu.viewholder.earnViewHolder;
import com.example.wby.facaizhu.viewholder.earnrecordViewHolder;
import com.example.wby.facaizhu.viewholder.freeViewHolder;
import com.example.wby.facaizhu.viewholder.hotpictureViewHolder;
import com.example.wby.facaizhu.viewholder.myearnViewHolder;
import com.example.wby.facaizhu.viewholder.newsViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * One list of a single row kind, picked by type: 1 fixed products, 2 free products, 3 news,
 * 5/6 investment records, 7 fund records, 8 hot pictures, 9/10/11 free orders in state 1/2/3,
 * 12 banks.
 */
public class recycler_Adapter extends RecyclerArrayAdapter<Object> {

    private int type;

    public recycler_Adapter(int type) {
        // The base adapter gets the application context from AppUtil rather than an activity.
        super(AppUtil.getContext());
        this.type = type;
    }

    @Override
    public int getViewType(int position) {
        // The position is ignored, so items of any class get the holder for this type.
        return type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new earnViewHolder(parent);
            case 2:
                return new freeViewHolder(parent);
            case 3:
                return new newsViewHolder(parent);
            case 5:
            // Types 5 and 6 share the record holder.
            case 6:
                return new earnrecordViewHolder(parent);
            case 7:
                return new dealrecordViewHolder(parent);
            case 8:
                return new hotpictureViewHolder(parent);
            case 9:
                // Types 9, 10 and 11 share myearnViewHolder and differ only in the state number
                // passed; for example type 10 passes 2.
                return new myearnViewHolder(parent, 1);
            case 10:
                return new myearnViewHolder(parent, 2);
            case 11:
                return new myearnViewHolder(parent, 3);
            case 12:
                return new banklistViewHolder(parent);
            default:
                throw new InvalidParameterException();
        }
    }
}
