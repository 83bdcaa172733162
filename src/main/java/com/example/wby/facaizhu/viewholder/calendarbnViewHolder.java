/*
 * Shows one entry of a calendar list. setData formats the clear date, principal and expected
 * earnings, and remembers the bound item. The click listener, registered once in the constructor,
 * reads that item when the row is tapped and opens the order detail screen.
 */
package com.example.wby.facaizhu.viewholder;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.homepage.OrderDetailActivity;
import com.example.wby.facaizhu.bean.calendar_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class calendarbnViewHolder extends BaseViewHolder<calendar_beanv2.InvestorsExpBean.InvestorsOpensBean>{

    TextView yearView,monthView,detailView,titleView;
    private calendar_beanv2.InvestorsExpBean.InvestorsOpensBean opensBean;
    private BigDecimal hundred=new BigDecimal(100);

    public calendarbnViewHolder(ViewGroup parent) {
        super(parent, R.layout.homepage_calendar_item);
        AutoUtils.autoSize(itemView);

        yearView=$(R.id.year);
        monthView = $(R.id.month);
        detailView = $(R.id.detail);
        titleView = $(R.id.tit);

        // The listener reads opensBean at click time instead of capturing an item, so after the
        // row is recycled it opens whichever item setData bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("wby", "点击白拿数据：：");
                Intent intent = new Intent();
                intent.putExtra("bean", opensBean.getExpectProjectSendOpen());
                intent.setClass(AppUtil.getContext(), OrderDetailActivity.class);
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, and the start here goes through AppUtil.getContext().
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.getContext().startActivity(intent);
            }
        });
    }
    @Override
    public void setData(calendar_beanv2.InvestorsExpBean.InvestorsOpensBean itemData) {
        opensBean=itemData;
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        SimpleDateFormat yearFormat=new SimpleDateFormat("yyyy年");
        // getClearTime() is used as epoch milliseconds; both formats use the device's default time
        // zone and locale.
        Date d = new Date(itemData.getClearTime());
        monthView.setText(format.format(d));
        yearView.setText(yearFormat.format(d));

        // Amounts are in hundredths, and dividing by 100 gives an exact result with no padded
        // zeros. For example, inMoney 100000 shows "1000", and return_money 105050 gives earnings
        // (105050 − 100000) / 100 = "50.5".
        BigDecimal yuanjin = new BigDecimal(itemData.getInMoney()).divide(hundred);
        BigDecimal shouyi = (new BigDecimal(itemData.getExpectProjectSendOpen().getReturn_money())).subtract(new BigDecimal(itemData.getInMoney())).divide(hundred);
        // Type "0" shows the principal only; any other type also shows the earnings.
        if("0".equals(itemData.getExpectProjectSendOpen().getInv_type())){
            String str1 = yuanjin.toString();
            detailView.setText(Html.fromHtml("本金<font color='#ff5b45'>" + str1 + "</font>元"));
        }else{
            String str1 = yuanjin.toString();
            String str2 = shouyi.toString();
            detailView.setText(Html.fromHtml("本金<font color='#ff5b45'>" + str1 + "</font>元+收益<font color='#ff5b45'>" + str2 + "</font>元"));
        }
        titleView.setText(itemData.getExpectProjectSendOpen().getTitle());
    }
}
