/*
 * Fills one grid cell with a product. It shows the price divided by 100, the title, the
 * introduction text, and an image loaded from the product's URL.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.free_beanv3;
import com.example.wby.facaizhu.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;

public class freeViewHolder extends BaseViewHolder<free_beanv3.ProductBean> {

    ImageView imageView;
    TextView  titleText;
    TextView  detailText;
    TextView priceText;

    public freeViewHolder(ViewGroup parent) {
        super(parent, R.layout.free_gridview_item);
        AutoUtils.autoSize(itemView);
        titleText = (TextView) $(R.id.tv_2_title);
        imageView = (ImageView) $(R.id.im_2);
        detailText = (TextView) $(R.id.tv_2_detail);
        priceText = (TextView) $(R.id.price);
    }

    @Override
    public void setData(free_beanv3.ProductBean productBean) {
        // Dividing by 100 is exact and adds no trailing zeros, so 9900 shows as 99 and 1999 as
        // 19.99.
        priceText.setText(""+new BigDecimal(productBean.getPrice()).divide(new BigDecimal(100)));
        titleText.setText(productBean.getTitle());
        detailText.setText(productBean.getIntroduction());
        // The ImageView is reused across items, so every bind requests the current product's URL
        // into it.
        ImageLoader.loadArgbImage(productBean.getProductImageUrl(),imageView);
    }
}
