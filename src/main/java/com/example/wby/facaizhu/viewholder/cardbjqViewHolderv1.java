/*
 * Shows one usable principal coupon. setData sets the go marker, the selection icon and the click
 * action from the coupon's status, and marks the coupon whose id matches the stored "cardid"
 * preference. It then fills in the note, amount and validity date. The Activity passed to the
 * constructor is finished after the row's click opens the main screen.
 */
package com.example.wby.facaizhu.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.bean.card_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.view.autofittextview.AutofitTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class cardbjqViewHolderv1 extends BaseViewHolder<card_bean.CouponCapitalBean> {

    TextView noteView, unitView, timeView, goView;
    AutofitTextView moneyView;
    ImageView iconView;
    AutoRelativeLayout maskLayout;
    Activity activity;
    card_bean.CouponCapitalBean couponBean;

    public cardbjqViewHolderv1(ViewGroup parent, Activity ac) {
        super(parent, R.layout.homepage_mycard_listview_item);
        activity = ac;
        AutoUtils.autoSize(itemView);
        maskLayout = $(R.id.opq);
        noteView = $(R.id.note);
        moneyView = $(R.id.money);
        unitView = $(R.id.danwei);
        timeView = $(R.id.time);
        goView = $(R.id.go);
        iconView = $(R.id.icon);

    }

    @Override
    public void setData(card_bean.CouponCapitalBean itemData) {
        couponBean = itemData;
        // Status "0" makes the row clickable; the click opens MainActivity with extra "wby" =
        // "licai" and then finishes the hosting Activity.
        if (itemData.getStatus().equals("0")) {
            goView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("wby", "licai");
                    intent.setClass(AppUtil.getContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtil.getContext().startActivity(intent);
                    activity.finish();
                }
            });
        } else if (itemData.getStatus().equals("2")) {
            goView.setVisibility(View.GONE);
            iconView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
        }
        // Runs after the status block so it can make the icon visible for a status "2" coupon
        // whose id matches the saved card id, overriding the INVISIBLE set above.
        if (itemData.getId().equals(PrefsUtil.getString2("Facai", "cardid", ""))) {
            if (itemData.getStatus().equals("2")) {
                goView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
            }
        }
        maskLayout.setBackgroundResource(R.drawable.bjq_icon);
        noteView.setText(itemData.getNote());
        // The amount is stored in hundredths, e.g. 50000 shows "500" and 150 shows "1.5".
        moneyView.setText(new BigDecimal(itemData.getMoney()).divide(new BigDecimal("100")) + "");
        unitView.setText("本金券(元)");

        if ("1".equals(itemData.getIsAlways())) {
            timeView.setText("有效期至： 永久有效");
        } else {
            // overTime is used as epoch milliseconds and shown as year.month.day in the default
            // time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            Date d = new Date(itemData.getOverTime());
            String yue = format.format(d);
            timeView.setText("有效期至： " + yue);
        }
    }
}
