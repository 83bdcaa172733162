/*
 * Renders a fixed experience-fund card on the shared card layout. setData writes the same
 * background, note, amount 8888, unit and permanent-validity text on every bind, whatever Integer
 * it receives. The click listener is attached once in the constructor and opens
 * MyCardDetail_Activity.
 */
package com.example.wby.facaizhu.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.homepage.MyCardDetail_Activity;
import com.example.wby.facaizhu.util.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class cardxstyqViewHolderv1 extends BaseViewHolder<Integer> {
    AutoRelativeLayout container;
    TextView noteView;
    TextView moneyView;
    TextView unitView;
    TextView timeView;
    public cardxstyqViewHolderv1(ViewGroup parent) {
        super(parent,R.layout.homepage_mycard_listview_item);
        AutoUtils.autoSize(itemView);
        container=(AutoRelativeLayout)$(R.id.opq);
        container=(AutoRelativeLayout)$(R.id.opq);
        noteView=$(R.id.note);
        moneyView=(TextView) $(R.id.money);
        unitView=(TextView) $(R.id.danwei);
        timeView=(TextView) $(R.id.time);
        // The listener can be set once here because nothing in it depends on bound data. NEW_TASK
        // allows the start from the AppUtil context when that context is not an Activity.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AppUtil.getContext(), MyCardDetail_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public void setData(final Integer data) {
        container.setBackgroundResource(R.drawable.tyj_icon);
        noteView.setText("可用于投资新手体验标，投资到期后收益可提现");
        moneyView.setText("8888");
        unitView.setText("体验金(元)");
        timeView.setText("有效期至： 永久有效");
    }
}
