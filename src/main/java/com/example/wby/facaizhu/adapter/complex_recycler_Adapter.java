/*
 * Picks a row holder per position from the item's class: a String becomes a month header row and a
 * public notice bean a notice row. Any other item gives type -1, and OnCreateViewHolder throws
 * InvalidParameterException for it.
 */
package com.example.wby.facaizhu.adapter;

import android.view.ViewGroup;

import com.example.wby.facaizhu.bean.notice_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.viewholder.cardtagViewHolder;
import com.example.wby.facaizhu.viewholder.noticeitemViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * Notice list: a month header (String) followed by that month's notices.
 */
public class complex_recycler_Adapter extends RecyclerArrayAdapter<Object> {

    public complex_recycler_Adapter() {
        // The base adapter gets the application context from AppUtil rather than an activity.
        super(AppUtil.getContext());
    }

    @Override
    public int getViewType(int position) {
        // For example the items ["三月", n1, n2] give types 0, 1, 1: one header followed by two
        // notice rows.
        if (getItem(position) instanceof String) {
            return 0;
        } else if (getItem(position) instanceof notice_bean.InfoBean.PublicNoticeOpenListBean) {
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
                return new noticeitemViewHolder(parent);
            default:
                throw new InvalidParameterException();
        }
    }
}
