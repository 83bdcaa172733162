/*
 * Binds one product row of a list. The constructor inflates and scales the row layout and caches
 * its views. setData runs each time the row is reused: it fills the rates, title, term and minimum
 * amount, then restyles the row from two status codes. The sale-status switch sets colors and the
 * tag background first. The tag-type switch runs after it and may replace that background, so the
 * order of the two switches decides the final look.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;

public class LicaiViewHolder extends BaseViewHolder<earn_bean.ProductBean> {

    TextView baseRateView, bonusRateView, titleView, hotSignView, investDaysView, leastMoneyView;
    ImageView saleOutView;

    /**
     * Divisor that turns amounts stored in hundredths into the whole yuan shown.
     */
    private BigDecimal hundred = new BigDecimal(100);

    public LicaiViewHolder(ViewGroup parent) {
        super(parent, R.layout.licai_v2_item_layout);
        AutoUtils.autoSize(itemView);

        baseRateView = $(R.id.tv_syl_base);
        bonusRateView = $(R.id.tv_syl_add);
        titleView = $(R.id.tv_licai_item_title);
        hotSignView = $(R.id.tv_licai_item_hotsign);
        investDaysView = $(R.id.tv_licai_item_invsdays);
        leastMoneyView = $(R.id.tv_licai_item_leastMoney);
        saleOutView = $(R.id.iv_licai_item_saleout);

    }

    /**
     * Parses the text as a BigDecimal, divides by 100 and drops the fraction without rounding,
     * e.g. "150099" gives 1500.99, then "1500". Division by 100 always terminates, so divide needs
     * no rounding mode. Text that is not a number throws NumberFormatException.
     */
    private String formatYuan(String yuan) {
        BigDecimal bd = new BigDecimal(yuan);
        return "" + bd.divide(hundred).setScale(0, BigDecimal.ROUND_DOWN);
    }

    @Override
    public void setData(earn_bean.ProductBean itemData) {
        baseRateView.setText(itemData.getBaseEarnings() + "%");
        // A zero bonus shows an empty string, so a reused row loses any earlier bonus text;
        // otherwise e.g. 2 shows "+2%".
        String bonus = itemData.getJiangLiEarnings() == 0 ? "" : "+" + itemData.getJiangLiEarnings() + "%";
        bonusRateView.setText(bonus);
        titleView.setText(itemData.getTitle());
        investDaysView.setText(itemData.getLcqx() + "天");
        leastMoneyView.setText(formatYuan(itemData.getAtleastMoney() + "") + "元");

        switch (itemData.getProductStatus()) {
            case "0": { //可购买
                titleView.setTextColor(AppUtil.getColor2(R.color.text));
                leastMoneyView.setTextColor(AppUtil.getColor2(R.color.text_2));
                investDaysView.setTextColor(AppUtil.getColor2(R.color.text_2));

                baseRateView.setTextColor(AppUtil.getColor2(R.color.orange_1));
                bonusRateView.setTextColor(AppUtil.getColor2(R.color.orange_1));

                hotSignView.setBackgroundResource(R.drawable.licai_item_hot_bg);
                saleOutView.setVisibility(View.INVISIBLE);
                break;
            }
            case "1": { //已售罄
                titleView.setTextColor(AppUtil.getColor2(R.color.sale_out_gray));
                leastMoneyView.setTextColor(AppUtil.getColor2(R.color.sale_out_gray));
                investDaysView.setTextColor(AppUtil.getColor2(R.color.sale_out_gray));

                baseRateView.setTextColor(AppUtil.getColor2(R.color.sale_out_gray));
                bonusRateView.setTextColor(AppUtil.getColor2(R.color.sale_out_gray));

                hotSignView.setBackgroundResource(R.drawable.licai_tem_hot_bg_dark);
                saleOutView.setVisibility(View.VISIBLE);
                break;
            }
            // An unknown status only logs, so colors, tag background and the sold-out icon keep
            // whatever a previous bind set on this recycled row.
            default:
                Logger.log("wby", "不知道的售罄状态：" + itemData.getProductStatus());
                break;
        }
        switch (itemData.getCgcpType()) {
            case "0": //默认
                hotSignView.setVisibility(View.INVISIBLE);
                break;
            case "1": //爆款
                hotSignView.setVisibility(View.VISIBLE);
                hotSignView.setText("爆款");
                // The tag background depends on both codes: a purchasable product gets the act
                // background and a sold-out one the dark background, overriding what the status
                // switch set.
                if ("0".equals(itemData.getProductStatus())) {
                    hotSignView.setBackgroundResource(R.drawable.licai_item_act_bg);
                } else if ("1".equals(itemData.getProductStatus())) {
                    hotSignView.setBackgroundResource(R.drawable.licai_tem_hot_bg_dark);
                } else
                    Logger.log("wby", "莫名其妙" + itemData.getProductStatus());
                break;
            case "2": //活动
                hotSignView.setVisibility(View.VISIBLE);
                hotSignView.setText("活动");
                if ("0".equals(itemData.getProductStatus())) {
                    hotSignView.setBackgroundResource(R.drawable.licai_item_hot_bg);
                } else if ("1".equals(itemData.getProductStatus())) {
                    hotSignView.setBackgroundResource(R.drawable.licai_tem_hot_bg_dark);
                } else
                    Logger.log("wby", "莫名其妙" + itemData.getProductStatus());
                break;
            // Type "0" and any unknown type hide the tag, leaving its text and background as they
            // were.
            default:
                hotSignView.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
