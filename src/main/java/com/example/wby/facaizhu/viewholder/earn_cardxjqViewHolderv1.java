/*
 * Shows one cash coupon in the shared card-list layout. It sets a fixed background, the note, the
 * amount divided by 100 under a yuan unit label, and an expiry line. The marker icon appears only
 * on the row whose id equals the card id kept under "tempcardid", and the go button is always
 * hidden.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.user;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.view.autofittextview.AutofitTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class earn_cardxjqViewHolderv1 extends BaseViewHolder<user.CouponsBean> {
    TextView                   noteText;
    AutofitTextView            moneyText;
    TextView                   unitText;
    TextView                   timeText;
    TextView                   goButton;
    ImageView                  iconView;
    AutoRelativeLayout background;

    public earn_cardxjqViewHolderv1(ViewGroup parent) {
        super(parent, R.layout.homepage_mycard_listview_item);
        AutoUtils.autoSize(itemView);
        background = (AutoRelativeLayout) $(R.id.opq);
        noteText = (TextView) $(R.id.note);
        moneyText = (AutofitTextView) $(R.id.money);
        unitText = (TextView) $(R.id.danwei);
        timeText = (TextView) $(R.id.time);
        goButton = (TextView) $(R.id.go);
        iconView = (ImageView) $(R.id.icon);
    }

    @Override
    public void setData(user.CouponsBean t) {
        // Both views are reset on every bind because rows are reused. Otherwise a recycled row
        // could show the marker of a different coupon.
        goButton.setVisibility(View.GONE);
        iconView.setVisibility(View.INVISIBLE);
        if (PrefsUtil.getString2("Facai", "tempcardid", "").equals(t.getId())) {
            iconView.setVisibility(View.VISIBLE);
        }
        background.setBackgroundResource(R.drawable.xjq_icon);
        noteText.setText(t.getNote());
        // The division by 100 is exact, so 2000 shows as 20 and 550 as 5.5, with no trailing
        // zeros.
        moneyText.setText("" + new BigDecimal(t.getMoney()).divide(new BigDecimal(100)));
        unitText.setText("现金券(元)");
        // isAlways equal to 1 means permanent. Otherwise overTime is parsed as epoch milliseconds
        // and shown as year.month.day.
        if (t.getIsAlways() == 1) { //永久有效
            timeText.setText("有效期至： 永久有效");
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date1 = new Date(Long.valueOf(t.getOverTime()));
            timeText.setText("有效期至： " + sdf.format(date1));
        }
    }
}
