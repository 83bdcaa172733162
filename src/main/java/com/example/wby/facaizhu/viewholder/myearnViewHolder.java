/*
 * Shows one order: order number, product image, title, order date and a state label. The label
 * comes from the state given to the constructor, not from the item. Every row bound by one holder
 * therefore shows the same state: 1 gives 待配送 in #FF5B45, and 2 and 3 give 已配送 or 已结算 in #333333.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.free_dps_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class myearnViewHolder extends BaseViewHolder<free_dps_beanv2.InfoBean> {
    TextView  orderNumberText;
    ImageView imageView;
    TextView  titleText;
    TextView stateText;
    TextView investTimeText;
    /**
     * Fixed when the holder is built. setData reads it but never changes it.
     */
    int state = 0;

    public myearnViewHolder(ViewGroup parent, int state) {
        super(parent, R.layout.homepage_invest_item);
        AutoUtils.autoSize(itemView);
        this.state = state;
        orderNumberText = (TextView) $(R.id.ddh);
        imageView = (ImageView) $(R.id.img);
        titleText = (TextView) $(R.id.tit);
        stateText = (TextView) $(R.id.state);
        investTimeText = (TextView) $(R.id.invest_time);
    }

    @Override
    public void setData(free_dps_beanv2.InfoBean infoBean) {
        orderNumberText.setText("订单号：" + infoBean.getOrderid());
        ImageLoader.loadImage(infoBean.getProduct_image_url(), imageView);
        titleText.setText(infoBean.getTitle());
        // Chinese characters are not pattern letters, so SimpleDateFormat copies "下单时间：" literally
        // before the year.month.day date taken from insert_time in milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("下单时间：yyyy.MM.dd");
        Date date = new Date(infoBean.getInsert_time());
        investTimeText.setText(sdf.format(date));

        switch (state) {
            case 1:
                stateText.setTextColor(AppUtil.parseHexColor("#FF5B45"));
                stateText.setText("待配送");
                break;
            case 2:
                stateText.setTextColor(AppUtil.parseHexColor("#333333"));
                stateText.setText("已配送");
                break;
            case 3:
                stateText.setTextColor(AppUtil.parseHexColor("#333333"));
                stateText.setText("已结算");
                break;
            // Any other state leaves the label text and colour from the layout or from an earlier
            // bind.
            default:
        }
    }
}
