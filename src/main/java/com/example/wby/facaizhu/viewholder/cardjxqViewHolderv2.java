/*
 * Binds an interest-rate coupon to the greyed icon-item card layout, stamping the row according to
 * its status and showing its note, rate and expiry. Unlike the active-card holder it has no click
 * handling and keeps no reference to the bound coupon. Each setData call writes every text field
 * from the data it is given.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.card_bean;
import com.example.wby.facaizhu.view.autofittextview.AutofitTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class cardjxqViewHolderv2 extends BaseViewHolder<card_bean.CouponInterestsBean> {
    AutoRelativeLayout maskContainer;
    ImageView iconView;
    TextView noteView;
    AutofitTextView moneyView;
    TextView unitView;
    TextView timeView;
    public cardjxqViewHolderv2(ViewGroup parent) {
        super(parent,R.layout.homepage_mycard_listview_iconitem);
        AutoUtils.autoSize(itemView);
        maskContainer=(AutoRelativeLayout)$(R.id.mask);
        iconView=$(R.id.icon);
        noteView=$(R.id.note);
        moneyView=(AutofitTextView) $(R.id.money);
        unitView=(TextView) $(R.id.danwei);
        timeView=(TextView) $(R.id.time);

    }

    @Override
    public void setData(card_bean.CouponInterestsBean data) {
        // Statuses 2 and 3 pick different stamp drawables; any other status leaves the ImageView
        // showing whatever it had.
        if(data.getCouponstatus()==2){
            iconView.setImageResource(R.drawable.ysy_yz_icon);
        }else if(data.getCouponstatus()==3){
            iconView.setImageResource(R.drawable.ygq_yz_icon);
        }
        maskContainer.setBackgroundResource(R.drawable.jxq_ygq_icon);
        noteView.setText(data.getNote());
        moneyView.setText(""+data.getInterestrate());
        unitView.setText("加息券(%)");
        // This follows the same expiry rule as the active card: isAlways 1 gives the permanent
        // label, and otherwise overTime is formatted as yyyy.MM.dd.
        if (data.getIsAlways()==1){
            timeView.setText("有效期至： 永久有效");
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date=new Date(data.getOverTime());
            timeView.setText("有效期至： "+sdf.format(date));
        }
    }
}
