/*
 * Binds a cash coupon to the shared card layout, showing its note, its expiry and its stored money
 * amount divided by 100. The constructor keeps the host Activity and caches the child views.
 * setData uses the string status to choose between an actionable row, which opens MainActivity and
 * closes the host, and an inert used row. A stored card id can then reveal the icon on a used
 * coupon.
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

public class cardxjqViewHolderv1 extends BaseViewHolder<card_bean.CouponBean> {
    AutoRelativeLayout container;
    TextView noteView;
    AutofitTextView moneyView;
    Activity activity;
    TextView unitView;
    TextView timeView;
    card_bean.CouponBean coupon;
    TextView goView;
    ImageView iconView;
    public cardxjqViewHolderv1(ViewGroup parent, Activity act) {
        super(parent,R.layout.homepage_mycard_listview_item);
        activity=act;
        AutoUtils.autoSize(itemView);
        container=(AutoRelativeLayout)$(R.id.opq);
        noteView=$(R.id.note);
        moneyView=(AutofitTextView) $(R.id.money);
        unitView=(TextView) $(R.id.danwei);
        timeView=(TextView) $(R.id.time);
        goView=(TextView)$(R.id.go);
        iconView=$(R.id.icon);
    }

    @Override
    public void setData(final card_bean.CouponBean data) {
        coupon=data;
        // Status is a String here and is compared through equals called on the getter's result,
        // unlike the int status of interest coupons.
        if(coupon.getStatus().equals("0")) {
            goView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            // The listener opens MainActivity with wby=licai from the AppUtil context, with
            // NEW_TASK allowing a non-Activity context. It then finishes the Activity passed to
            // the constructor, removing it from the back stack.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("wby","licai");
                    intent.setClass(AppUtil.getContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtil.getContext().startActivity(intent);
                    activity.finish();
                }
            });
        }else if(coupon.getStatus().equals("2")){
            goView.setVisibility(View.GONE);
            iconView.setVisibility(View.INVISIBLE);
            // Removing the listener stops a holder recycled from a status-0 bind from staying
            // tappable.
            itemView.setOnClickListener(null);
        }
        // The coupon stored as the selected card is shown with its icon
        if(data.getId().equals(PrefsUtil.getString2("Facai","cardid",""))&&coupon.getStatus().equals("2")){
            goView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
        }
        container.setBackgroundResource(R.drawable.xjq_icon);
        noteView.setText(coupon.getNote());
        // The amount is divided exactly by 100 with no rounding, so 1550 shows "15.5" and 2000
        // shows "20". Division by 100 always terminates, so divide cannot throw here.
        moneyView.setText(""+new BigDecimal(coupon.getMoney()).divide(new BigDecimal(100)));
        unitView.setText("现金券(元)");
        // An isAlways of 1 gives the permanent label; any other value formats overTime with the
        // yyyy.MM.dd pattern.
        if (coupon.getIsAlways()==1){
            timeView.setText("有效期至： 永久有效");
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date=new Date(coupon.getOverTime());
            timeView.setText("有效期至： "+sdf.format(date));
        }
    }
}
