/*
 * Binds one promotion picture row for an EasyRecyclerView list: the constructor inflates and
 * auto-sizes the item layout once, and each setData call loads the bean's title image into that
 * same ImageView.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.hotpicture_bean;
import com.example.wby.facaizhu.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * One promotion picture; the list's item click opens its hdUrl.
 */
public class hotpictureViewHolder extends BaseViewHolder<hotpicture_bean.InfoBean> {

    ImageView pictureView;

    public hotpictureViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_hotpicture);
        AutoUtils.autoSize(itemView);
        pictureView = $(R.id.hot_img);
    }

    @Override
    public void setData(hotpicture_bean.InfoBean data) {
        // Only titleUrl is read here. The holder is reused across rows, so each bind replaces
        // whatever image the previous row loaded.
        ImageLoader.loadImage(data.getTitleUrl(), pictureView);
    }
}
