/*
 * Shows one finished investment. It displays the earnings worked out from payout minus principal,
 * the product title, the annual rate without its VIP part, the maturity date, and a separate
 * "+rate%" badge when a VIP rate is set.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.earn_record_finish_bean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class earnrecordViewHolder extends BaseViewHolder<earn_record_finish_bean.InvestorsBean> {
    TextView expectText;
    TextView titleText;
    TextView percentText;
    TextView timeText;
    TextView vipRateText;
    AutoLinearLayout vipRateLayout;

    public earnrecordViewHolder(ViewGroup parent) {
        super(parent, R.layout.homepage_invest_earn_item);
        AutoUtils.autoSize(itemView);
        expectText = (TextView) $(R.id.expect);
        titleText = (TextView) $(R.id.tit);
        percentText = (TextView) $(R.id.percent);
        timeText = (TextView) $(R.id.time);
        vipRateLayout = (AutoLinearLayout) $(R.id.ll_viprate);
        vipRateText = (TextView) $(R.id.tv_earn_item_viprate);//vip利率显示(如果有的话)
    }

    @Override
    public void setData(earn_record_finish_bean.InvestorsBean t) {
        // Earnings are payout minus principal, divided by 100 and cut to two decimals. A payout of
        // 105678 and a principal of 100000 give 5678, shown as 56.78. A difference of 1000 shows
        // as 10.00.
        BigDecimal earnMoney = new BigDecimal(t.getClearMoney()).subtract(new BigDecimal(t.getInMoney()));
        expectText.setText("" + earnMoney.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN));
        titleText.setText(t.getFixedProductOpen().getTitle());
        if (t.getVipRate()>0) {
            // Building the BigDecimals from strings avoids binary double noise, so 8.5 minus 1.2
            // prints as 7.3. The base rate goes here and the VIP part goes into its own badge
            // below.
            BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(t.getAnnualEarnings()));
            BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(t.getVipRate()));
            percentText.setText("年化收益率： " + bigDecimal1.subtract(bigDecimal2).doubleValue() + "%");
        } else {
            percentText.setText("年化收益率： " + t.getAnnualEarnings() + "%");
        }
        // finishTime is epoch milliseconds and is shown as year.month.day followed by 到期.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(t.getFinishTime());
        timeText.setText(sdf.format(date) + " 到期");
        // The badge is hidden only when the VIP rate is exactly zero. Its visibility is set on
        // every bind because rows are reused.
        if (t.getVipRate()==0.0) {
            vipRateLayout.setVisibility(View.GONE);
        } else {
            vipRateLayout.setVisibility(View.VISIBLE);
            vipRateText.setText("+" + t.getVipRate() + "%");
        }
    }
}
