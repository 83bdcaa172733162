/*
 * Binds a cash coupon to the greyed icon-item layout, choosing a stamp by status and showing its
 * note, expiry and amount divided by 100. It has no click handling. The divisor is created once
 * per holder and reused on every bind.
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class cardxjqViewHolderv2 extends BaseViewHolder<card_bean.CouponBean> {
    AutoRelativeLayout maskContainer;
    ImageView iconView;
    TextView noteView;
    AutofitTextView moneyView;
    TextView unitView;
    TextView timeView;
    private BigDecimal divisor = new BigDecimal(100);
    public cardxjqViewHolderv2(ViewGroup parent) {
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
    public void setData(card_bean.CouponBean data) {
        // Comparing from the literal side means a null status matches neither branch instead of
        // throwing. Statuses "2" and "3" map to different stamp drawables.
        if("2".equals(data.getStatus())){
            iconView.setImageResource(R.drawable.ysy_yz_icon);
        }else if("3".equals(data.getStatus())){
            iconView.setImageResource(R.drawable.ygq_yz_icon);
        }
        maskContainer.setBackgroundResource(R.drawable.xjq_ygq_icon);
        noteView.setText(data.getNote());
        // This uses the same exact scaling as the active card: 1550 becomes 15.5 and 2000 becomes
        // 20.
        moneyView.setText(""+new BigDecimal(data.getMoney()).divide(divisor));
        unitView.setText("现金券(元)");
        // An isAlways of 1 gives the permanent label. Otherwise overTime is formatted as
        // yyyy.MM.dd in the default time zone.
        if (data.getIsAlways()==1){
            timeView.setText("有效期至： 永久有效");
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date=new Date(data.getOverTime());
            timeView.setText("有效期至： "+sdf.format(date));
        }
    }
}
