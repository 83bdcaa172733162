/*
 * Shows one public notice with a read or unread icon, a title, HTML content and a time, and marks
 * the notice read when tapped. Read ids are kept as one comma-joined string under "cacheid" in the
 * "Facaicache" preferences. setData checks that string to pick the icon, and the click handler
 * appends to it. Logged-in users go through getString2 and putString, others through
 * getRawStringOr and putRawString. Each branch reads and writes with a matching pair.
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
import com.example.wby.facaizhu.bean.notice_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class noticeitemViewHolder extends BaseViewHolder<notice_bean.InfoBean.PublicNoticeOpenListBean> {

    /**
     * The notice bound last. The click handler reads it, so a reused row acts on the notice it
     * currently shows.
     */
    notice_bean.InfoBean.PublicNoticeOpenListBean notice;

    ImageView iconView;
    TextView  titleText;
    TextView  contentText;
    TextView timeText;

    public noticeitemViewHolder(ViewGroup parent) {
        super(parent, R.layout.homepage_notice_item);
        AutoUtils.autoSize(itemView);
        iconView = (ImageView) $(R.id.icon1);
        titleText = (TextView) $(R.id.title1);
        contentText = (TextView) $(R.id.detal1);
        timeText = (TextView) $(R.id.time1);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("yinqm","点击");
                //去详情页，并且本地存储

                Intent intent = new Intent();
                // The detail screen opens on every tap, read or not. The read bookkeeping below
                // runs after the start request.
                intent.putExtra("bean", notice);
                intent.setClass(AppUtil.getContext(), MessageDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.getContext().startActivity(intent);
                if (BaseApplication.isLogin) {
                    String idString = PrefsUtil.getString2("Facaicache", "cacheid", "");
                    // containsId decides whether the id is already stored. With an empty cache, a
                    // tap on id 12 stores ",12", and a later tap on 34 makes it ",12,34". Repeat
                    // taps change nothing.
                    if (AppUtil.containsId(idString, notice.getId())) {
                        //无操作

                    } else {
                        PrefsUtil.putString("Facaicache", "cacheid", idString + "," + notice.getId());
                        // Only a first read lowers the notice count, and only by one. Rebinding
                        // then redraws the icon from the updated cache.
                        Notice_Activity.reduceNoticeCount(1);
                        setData(notice);
                    }

                } else {
                    // The same first-read logic for users who are not logged in, through the raw
                    // string accessors.
                    String idString = PrefsUtil.getRawStringOr("Facaicache", "cacheid", "");
                    if (AppUtil.containsId(idString, notice.getId())) {
                        //无操作

                    } else {
                        PrefsUtil.putRawString("Facaicache", "cacheid", idString + "," + notice.getId());
                        Notice_Activity.reduceNoticeCount(1);
                        setData(notice);
                    }
                }
            }
        });
    }

    @Override
    public void setData(notice_bean.InfoBean.PublicNoticeOpenListBean t) {
        notice = t;
        // Ids found in the cache get dkxf_icon and all others get xf_icon. The login flag picks
        // which accessor reads the cache, matching the one the click handler writes with.
        if (BaseApplication.isLogin) {
            String string = PrefsUtil.getString2("Facaicache", "cacheid", "");
            if (AppUtil.containsId(string, t.getId())) {
                iconView.setImageResource(R.drawable.dkxf_icon);
            } else {
                iconView.setImageResource(R.drawable.xf_icon);
            }

        } else {
            String string = PrefsUtil.getRawStringOr("Facaicache", "cacheid", "");
            if (AppUtil.containsId(string, t.getId())) {
                iconView.setImageResource(R.drawable.dkxf_icon);
            } else {
                iconView.setImageResource(R.drawable.xf_icon);
            }
        }

        titleText.setText(t.getTitle());
        // The content is parsed as HTML, so its tags render as formatting instead of showing as
        // literal text.
        contentText.setText(Html.fromHtml(t.getContent()));
        // Only the day of the month and 24-hour time are shown, as in "05日 14:30".
        SimpleDateFormat sdf = new SimpleDateFormat("dd日 HH:mm");
        Date date = new Date(t.getInsertTime());
        timeText.setText(sdf.format(date));
    }
}
