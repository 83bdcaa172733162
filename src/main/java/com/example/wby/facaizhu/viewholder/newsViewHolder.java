/*
 * Shows one news item with its title, image and insert time. Tapping the row opens the message
 * detail screen with that item. The click listener is set once in the constructor and reads info,
 * which setData updates, so a reused row opens the item it currently shows.
 */
package com.example.wby.facaizhu.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.homepage.MessageDetailActivity;
import com.example.wby.facaizhu.bean.news_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class newsViewHolder extends BaseViewHolder<news_bean.InfoBean> {


    ImageView imageView;
    TextView  titleText;
    /**
     * The item bound last. It stays null until the first setData call.
     */
    news_bean.InfoBean  info;
    TextView timeText;

    public newsViewHolder(ViewGroup parent) {
        super(parent, R.layout.include_fragment_4_item);
        AutoUtils.autoSize(itemView);
        timeText = (TextView) $(R.id.time);
        imageView = (ImageView) $(R.id.image4);
        titleText = (TextView) $(R.id.text1);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // The item travels to the detail screen as the "bean" extra, so its class must be
                // storable in an Intent.
                intent.putExtra("bean", info);
                intent.setClass(AppUtil.getContext(), MessageDetailActivity.class);
                // This flag lets the start succeed when the context used is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void setData(news_bean.InfoBean t) {
        info = t;
        titleText.setText(t.getTitle());
        ImageLoader.loadImage(t.getTitleUrl(), imageView);
        // Shows the date as year.month.day, then a wide gap, then 24-hour time with seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd    HH:mm:ss");
        Date date = new Date(t.getInsertTime());
        timeText.setText(sdf.format(date));
    }
}
