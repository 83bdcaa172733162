/*
 * Lists calendar entries of two investment kinds in one recycler list. getViewType sorts each item
 * by its bean class into type 0 or 1, and OnCreateViewHolder turns those into calendarbnViewHolder
 * or calendargsViewHolder. Any other type throws.
 */
package com.example.wby.facaizhu.adapter;

import android.view.ViewGroup;

import com.example.wby.facaizhu.bean.calendar_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.viewholder.calendarbnViewHolder;
import com.example.wby.facaizhu.viewholder.calendargsViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

public class complex_calendar_Adapter extends RecyclerArrayAdapter<Object>{

    public complex_calendar_Adapter() {
        super(AppUtil.getContext());
    }

    @Override
    public int getViewType(int position) {
        // Both nested classes are named InvestorsOpensBean, so only their outer bean tells them
        // apart; a 0 builds calendarbnViewHolder and a 1 builds calendargsViewHolder.
        if (getItem(position) instanceof calendar_beanv2.InvestorsExpBean.InvestorsOpensBean) {
        return 0;
        } else if (getItem(position) instanceof calendar_beanv2.InvestorsFixBean.InvestorsOpensBean) {

        return 1;
        } else{
            // An item of any other kind is logged and gets -1, which OnCreateViewHolder(ViewGroup, int) rejects
            // with InvalidParameterException.
            Logger.log("dev","数据类型。。：："+getItem(position).toString());
        return -1;
        }

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        // Each case must match a value that getViewType(int) can return.
        switch (viewType) {
            case 0:
                baseViewHolder = new calendarbnViewHolder(parent);
                break;
            case 1:
                baseViewHolder = new calendargsViewHolder(parent);
                break;

            default:
                throw new InvalidParameterException();
        }
        return baseViewHolder;
    }
}
