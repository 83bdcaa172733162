/*
 * Picks a row holder per position from the item's class: a String becomes a month header row and a
 * pushed message bean a message row. Any other item gives type -1, and OnCreateViewHolder throws
 * InvalidParameterException for it.
 */
package com.example.wby.facaizhu.adapter;

import android.view.ViewGroup;

import com.example.wby.facaizhu.bean.notice_mess_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.viewholder.cardtagViewHolder;
import com.example.wby.facaizhu.viewholder.pushitemViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * Pushed message list: a month header (String) followed by that month's messages.
 */
public class complex_recycler_Adapterv2 extends RecyclerArrayAdapter<Object> {

    public complex_recycler_Adapterv2() {
        // The base adapter gets the application context from AppUtil rather than an activity.
        super(AppUtil.getContext());
    }

    @Override
    public int getViewType(int position) {
        // For example the items ["三月", m1, m2] give types 0, 1, 1: one header followed by two
        // message rows.
        if (getItem(position) instanceof String) {
            return 0;
        } else if (getItem(position) instanceof notice_mess_bean.InfoBean.PushMessageOpenListBean) {
            return 1;
        }
        return -1;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new cardtagViewHolder(parent);
            case 1:
                return new pushitemViewHolder(parent);
            default:
                throw new InvalidParameterException();
        }
    }
}
