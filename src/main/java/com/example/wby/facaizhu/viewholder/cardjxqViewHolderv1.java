/*
 * Binds an interest-rate coupon to a card row in a RecyclerView list, setting its background,
 * note, rate, unit label and expiry line. The constructor inflates the shared card layout and
 * caches its child views, and setData runs on every bind. The coupon's numeric status decides
 * whether the go label shows and whether tapping the row opens MainActivity. A stored card id can
 * then switch on the icon for a status-2 coupon.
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

import java.text.SimpleDateFormat;
import java.util.Date;

public class cardjxqViewHolderv1 extends BaseViewHolder<card_bean.CouponInterestsBean> {
    AutoRelativeLayout container;
    TextView noteView;
    AutofitTextView moneyView;
    Activity activity;
    TextView unitView;
    TextView timeView;
    TextView goView;
    ImageView iconView;
    card_bean.CouponInterestsBean coupon;
    /**
     * BaseViewHolder inflates homepage_mycard_listview_item into parent, and $ looks up children
     * of itemView. autoSize rescales the inflated sizes for the current screen through AutoLayout.
     */
    public cardjxqViewHolderv1(ViewGroup parent, Activity act) {
        super(parent,R.layout.homepage_mycard_listview_item);
        AutoUtils.autoSize(itemView);
        activity=act;
        container=(AutoRelativeLayout)$(R.id.opq);
        noteView=$(R.id.note);
        moneyView=(AutofitTextView) $(R.id.money);
        unitView=(TextView) $(R.id.danwei);
        timeView=(TextView) $(R.id.time);
        goView=(TextView)$(R.id.go);
        iconView=$(R.id.icon);
    }

    @Override
    public void setData(final card_bean.CouponInterestsBean data) {
        coupon=data;
        if(coupon.getCouponstatus()==0) {
            goView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            // Status 0 makes the row tappable: the listener opens MainActivity with the extra
            // wby=licai. NEW_TASK lets the start succeed when the AppUtil context is not an
            // Activity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("wby","licai");
                    intent.setClass(AppUtil.getContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtil.getContext().startActivity(intent);
                }
            });
        }else if(coupon.getCouponstatus()==2){
            goView.setVisibility(View.GONE);
            iconView.setVisibility(View.INVISIBLE);
            // Clearing the listener matters because holders are recycled, and one last bound to a
            // status-0 coupon would otherwise keep its click handler.
            itemView.setOnClickListener(null);
        }
        // The coupon stored as the selected card is shown with its icon
        if(data.getId().equals(PrefsUtil.getString2("Facai","cardid",""))&&coupon.getCouponstatus()==2){
            goView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
        }
        container.setBackgroundResource(R.drawable.jxq_icon);
        noteView.setText(coupon.getNote());
        // The rate is shown as stored, with no scaling, so 1.5 displays as "1.5" next to the
        // percent unit.
        moneyView.setText(""+coupon.getInterestrate());
        unitView.setText("加息券(%)");
        // An isAlways of 1 gives the permanent-validity label. Any other value passes overTime to
        // Date and formats it as yyyy.MM.dd in the default time zone.
        if (coupon.getIsAlways()==1){
            timeView.setText("有效期至： 永久有效");
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date=new Date(coupon.getOverTime());
            timeView.setText("有效期至： "+sdf.format(date));
        }
    }
}
