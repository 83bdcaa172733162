/*
 * Binds one product to a list row: the base earnings figure, the title, the feature text, a status
 * icon chosen from the product's type and sale status, and row colours and a button label chosen
 * from the sale status alone. The constructor looks up each view once and setData runs on every
 * bind. A view that a branch leaves untouched keeps whatever an earlier item set on this reused
 * row.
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

public class earnViewHolder extends BaseViewHolder<earn_bean.ProductBean> {
    ImageView itemIcon;
    TextView  percent;
    TextView  percentText;
    TextView  panicBuying;
    TextView  title;
    TextView  content;

    TextView panicBuyingText;
    ImageView statusIcon;

    public earnViewHolder(ViewGroup parent) {
        super(parent, R.layout.earn_recyclerview_item);
        // Scales the inflated row's sizes for the screen before its views are looked up.
        AutoUtils.autoSize(itemView);
        percent = (TextView) $(R.id.percent);
        percentText = (TextView) $(R.id.percent_text);
        itemIcon = (ImageView) $(R.id.item_icon);
        panicBuying = (TextView) $(R.id.panic_buying_text);
        title = (TextView) $(R.id.item_title);

        // These use the same ids as panicBuying and itemIcon, so each pair of fields refers to one
        // view.
        panicBuyingText = (TextView) $(R.id.panic_buying_text);
        statusIcon = (ImageView) $(R.id.item_icon);
        content = (TextView) $(R.id.item_content);
    }

    @Override
    public void setData(earn_bean.ProductBean productBean) {
        // Appending "" turns the base earnings value into its text form, whatever numeric type it
        // has.
        percentText.setText(productBean.getBaseEarnings() + "");


        // When the feature text is missing, content keeps the text of the item this row showed
        // before. Semicolons become two spaces, so "a;b" shows as "a  b".
        if (productBean != null && productBean.getFeature() != null) {
            content.setText(productBean.getFeature().replace(";", "  "));
        }


        title.setText(productBean.getTitle());
        // Type "0" hides the icon. Types "1" and "2" show it with one of two images each, picked
        // by sale status "0" or "1". Any other type leaves visibility as it was.
        switch (productBean.getCgcpType()) {
            case "0":
                statusIcon.setVisibility(View.INVISIBLE);
                break;
            case "1":
                statusIcon.setVisibility(View.VISIBLE);
                if ("0".equals(productBean.getProductStatus())) {
                    statusIcon.setImageResource(R.drawable.icon_bk1);
                } else if ("1".equals(productBean.getProductStatus())) {
                    statusIcon.setImageResource(R.drawable.icon_bk2);
                } else {
                    // An unexpected sale status is only logged, so the icon keeps its previous
                    // image.
                    Logger.log("wby", "莫名其妙" + productBean.getProductStatus());
                }
                break;
            case "2":
                statusIcon.setVisibility(View.VISIBLE);
                if ("0".equals(productBean.getProductStatus())) {
                    statusIcon.setImageResource(R.drawable.icon_hd1);
                } else if ("1".equals(productBean.getProductStatus())) {
                    statusIcon.setImageResource(R.drawable.icon_hd2);
                } else {
                    Logger.log("wby", "莫名其妙" + productBean.getProductStatus());
                }
                break;
            default:
                break;
        }


        // Status "0" gives red figures and the 抢购 label. Status "1" gives qing-coloured figures
        // and title and the 售罄 label, each with its own button background. Unknown statuses are
        // logged and keep the colours and label from the previous bind.
        switch (productBean.getProductStatus()) {
            case "0":
                //抢购
                percentText.setTextColor(AppUtil.getColor2(R.color.red));
                percent.setTextColor(AppUtil.getColor2(R.color.red));
                title.setTextColor(AppUtil.getColor2(R.color.text));

                panicBuyingText.setText("抢购");
                panicBuyingText.setBackgroundResource(R.drawable.gs_icon_qg);
                break;

            case "1":
                //售罄
                percentText.setTextColor(AppUtil.getColor2(R.color.qing));
                percent.setTextColor(AppUtil.getColor2(R.color.qing));
                title.setTextColor(AppUtil.getColor2(R.color.qing));

                panicBuyingText.setText("售罄");
                panicBuyingText.setBackgroundResource(R.drawable.gs_icon_sq);
                break;

            default:
                Logger.log("wby", "不知道的售罄状态：" + productBean.getProductStatus());
                break;
        }

    }
}
