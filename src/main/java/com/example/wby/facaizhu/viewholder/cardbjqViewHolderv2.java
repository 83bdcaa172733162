/*
 * Shows one coupon that can no longer be used, on a fixed greyed mask background. setData picks
 * the stamp icon from the status and fills in the note, amount and validity the same way as the
 * usable-coupon row.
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

/**
 * 无法使用的卡券
 */

public class cardbjqViewHolderv2 extends BaseViewHolder<card_bean.CouponCapitalBean> {

    TextView noteView,unitView,timeView;
    AutofitTextView moneyView;
    ImageView iconView;
    AutoRelativeLayout maskLayout;

    private BigDecimal hundred = new BigDecimal("100");

    public cardbjqViewHolderv2(ViewGroup parent) {
        super(parent, R.layout.homepage_mycard_listview_iconitem);
        AutoUtils.autoSize(itemView);
        maskLayout = $(R.id.mask);
        iconView = $(R.id.icon);
        noteView=$(R.id.note);
        moneyView=$(R.id.money);
        unitView =$(R.id.danwei);
        timeView =$(R.id.time);
    }
    @Override
    public void setData(card_bean.CouponCapitalBean itemData) {
        // Status "2" gets the ysy stamp and "3" the ygq stamp; any other status sets no image, so
        // a recycled row keeps the previous stamp.
        if(itemData.getStatus().equals("2")){
            iconView.setImageResource(R.drawable.ysy_yz_icon);
        }else if("3".equals(itemData.getStatus())){
            iconView.setImageResource(R.drawable.ygq_yz_icon);
        }
        maskLayout.setBackgroundResource(R.drawable.bjq_ygq_icon);
        noteView.setText(itemData.getNote());
        // The amount is in hundredths: 2000 shows "20".
        moneyView.setText(new BigDecimal(itemData.getMoney()).divide(hundred)+"");
        unitView.setText("本金券(元)");

        // IsAlways "1" shows a permanent validity with no date; otherwise overTime is read as
        // epoch milliseconds and formatted.
        if ("1".equals(itemData.getIsAlways())) {
            timeView.setText("有效期至： 永久有效");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            Date d = new Date(itemData.getOverTime());
            String yue = format.format(d);
            timeView.setText("有效期至： " + yue);
        }
    }
}
