/*
 * Shows one fixed-product entry in the same calendar item layout. setData computes principal and
 * earnings from the item's amounts and formats its clear date. Tapping the row opens the earnings
 * detail screen with the whole bound item as the "bean" extra.
 */
package com.example.wby.facaizhu.viewholder;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.homepage.EarnDetailActivity;
import com.example.wby.facaizhu.bean.calendar_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class calendargsViewHolder extends BaseViewHolder<calendar_beanv2.InvestorsFixBean.InvestorsOpensBean>{

    TextView yearView,monthView,detailView,titleView;
    private calendar_beanv2.InvestorsFixBean.InvestorsOpensBean opensBean;
    private BigDecimal hundred=new BigDecimal(100);

    public calendargsViewHolder(ViewGroup parent) {
        super(parent, R.layout.homepage_calendar_item);
        AutoUtils.autoSize(itemView);

        yearView=$(R.id.year);
        monthView = $(R.id.month);
        detailView = $(R.id.detail);
        titleView = $(R.id.tit);

        // Registered once; opensBean is read at click time, so the tap follows the item most
        // recently bound by setData.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("wby", "点击固收数据：：");
                Intent intent = new Intent();
                intent.putExtra("bean", opensBean);
                intent.setClass(AppUtil.getContext(), EarnDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.getContext().startActivity(intent);
            }
        });
    }
    @Override
    public void setData(calendar_beanv2.InvestorsFixBean.InvestorsOpensBean itemData) {
        opensBean=itemData;
        // Both amounts are divided by 100 and truncated to two decimals, so the strings always
        // carry two places. For example, inMoney 100000 and clearMoney 100523 give principal
        // 1000.00 and earnings 1005.23 − 1000.00 = 5.23.
        BigDecimal yuanjin = (new BigDecimal(itemData.getInMoney())).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN);
        BigDecimal shouyi = (new BigDecimal(itemData.getClearMoney())).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN);
        shouyi = shouyi.subtract(yuanjin);

        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        SimpleDateFormat yearFormat=new SimpleDateFormat("yyyy年");
        // getClearTime() is used as epoch milliseconds and formatted in the default time zone.
        Date d = new Date(itemData.getClearTime());

        monthView.setText(format.format(d));
        yearView.setText(yearFormat.format(d));

        String str1 = yuanjin.toString();
        String str2 = shouyi.toString();
        detailView.setText(Html.fromHtml("本金<font color='#ff5b45'>" + str1 + "</font>元+收益<font color='#ff5b45'>" + str2 + "</font>元"));
        // The title comes from the nested fixed-product object, not from the entry itself.
        titleView.setText(itemData.getFixedProductOpen().getTitle());
    }
}
