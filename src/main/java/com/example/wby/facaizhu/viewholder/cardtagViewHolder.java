/*
 * Binds a plain string to the timemonth text view of a separator row inflated from
 * homepage_notice_month and autosized on creation. setData copies the string in unchanged.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class cardtagViewHolder extends BaseViewHolder<String> {
    TextView timeMonthView;
    public cardtagViewHolder(ViewGroup parent) {
        super(parent,R.layout.homepage_notice_month);
        AutoUtils.autoSize(itemView);
        timeMonthView=(TextView) $(R.id.timemonth);
    }

    @Override
    public void setData(String data) {
        timeMonthView.setText(data);
    }
}
