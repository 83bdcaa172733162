/*
 * Binds one pushed-message row and tracks which messages have been read. setData keeps the bean
 * and picks a read or unread icon by checking whether its id is in the comma-joined id list stored
 * under "cacheid2" in "Facaicache". It then fills in the title, the HTML content and the time. A
 * tap on the row opens MessageDetailActivity with the bean. On the first tap of an unread message,
 * the tap also appends the id, lowers the notice count by one and rebinds, so the icon turns to
 * the read one.
 */
package com.example.wby.facaizhu.viewholder;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.homepage.MessageDetailActivity;
import com.example.wby.facaizhu.activity.homepage.Notice_Activity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.notice_mess_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds one pushed message row, as noticeitemViewHolder does for notices, with the read ids kept
 * under "cacheid2".
 */
public class pushitemViewHolder extends BaseViewHolder<notice_mess_bean.InfoBean.PushMessageOpenListBean> {

    /**
     * Set by setData and read by the click listener, so a row must be bound before it can be
     * tapped.
     */
    notice_mess_bean.InfoBean.PushMessageOpenListBean message;

    ImageView iconView;
    TextView titleText;
    TextView contentText;
    TextView timeText;

    public pushitemViewHolder(ViewGroup parent) {
        super(parent, R.layout.homepage_notice_item);
        AutoUtils.autoSize(itemView);
        iconView = (ImageView) $(R.id.icon1);
        titleText = (TextView) $(R.id.title1);
        contentText = (TextView) $(R.id.detal1);
        timeText = (TextView) $(R.id.time1);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("bean", message);
                intent.setClass(AppUtil.getContext(), MessageDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.getContext().startActivity(intent);
                // The list is read again at tap time because other rows share the same key.
                // Appending keeps their ids: an empty list plus id 9 gives ",9", then id 12 gives
                // ",9,12".
                String idString = readIds();
                if (!AppUtil.containsId(idString, String.valueOf(message.getId()))) {
                    // The write path follows the sign-in state so that it matches the accessor
                    // readIds uses to read the value back.
                    if (BaseApplication.isLogin) {
                        PrefsUtil.putString("Facaicache", "cacheid2", idString + "," + message.getId());
                    } else {
                        PrefsUtil.putRawString("Facaicache", "cacheid2", idString + "," + message.getId());
                    }
                    // Runs only on the first tap of an unread message, so the count drops once per
                    // message and never again for a repeat tap.
                    Notice_Activity.addMessageCount(-1);
                    setData(message);
                }
            }
        });
    }

    /**
     * Falls back to "" when nothing is stored yet, so every message starts out unread.
     */
    private String readIds() {
        if (BaseApplication.isLogin) {
            return PrefsUtil.getString2("Facaicache", "cacheid2", "");
        }
        return PrefsUtil.getRawStringOr("Facaicache", "cacheid2", "");
    }

    @Override
    public void setData(notice_mess_bean.InfoBean.PushMessageOpenListBean t) {
        message = t;
        if (AppUtil.containsId(readIds(), String.valueOf(t.getId()))) {
            iconView.setImageResource(R.drawable.dkxf_icon);
        } else {
            iconView.setImageResource(R.drawable.xf_icon);
        }
        titleText.setText(t.getTitle());
        contentText.setText(Html.fromHtml(t.getConnet()));
        // The pattern shows only the day of month and 24-hour time. insertTime is passed to Date
        // as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("dd日 HH:mm");
        timeText.setText(sdf.format(new Date(t.getInsertTime())));
    }
}
