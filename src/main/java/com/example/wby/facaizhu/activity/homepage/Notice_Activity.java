/*
 * Two list fragments share the zanwei container and are switched by show and hide, each tab with
 * an unread badge. The counts are static, so the lists can set, add to or reduce them at any time
 * through the static methods; each change redraws both badges when a screen exists. onCreate makes
 * itself current and resets both counts to 0 before the lists are added, so each screen builds its
 * counts afresh.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.fragment.homepage.Notice_Fragmentv1;
import com.example.wby.facaizhu.fragment.homepage.Notice_Fragmentv2;
import com.example.wby.facaizhu.util.AppUtil;

/**
 * 消息中心: tab 公告 (public notices) and tab 消息 (pushed messages), each with its unread count.
 * The lists report their counts through the static methods.
 */
public class Notice_Activity extends BaseActivity {

    /**
     * Tags for finding restored fragments; index 0 is the notice list, 1 the message list.
     */
    private static final String[] TAB_TAGS = {"notice", "message"};

    /**
     * Shared by all instances and not clamped, so reduceNoticeCount can take it below zero.
     */
    private static int noticeCount;
    private static int messageCount;
    private static Notice_Activity current;

    private TextView[] tabViews = new TextView[2];
    private Fragment[] fragments = new Fragment[2];
    private TextView noticeCountView;
    private TextView messageCountView;

    public static void setNoticeCount(int count) {
        noticeCount = count;
        refreshCounts();
    }

    public static void addNoticeCount(int count) {
        noticeCount += count;
        refreshCounts();
    }

    /**
     * For example a count of 3 reduced by 1 shows "2"; reduced by 3 more it reaches -1 and the
     * badge is hidden.
     */
    public static void reduceNoticeCount(int count) {
        noticeCount -= count;
        refreshCounts();
    }

    public static void setMessageCount(int count) {
        messageCount = count;
        refreshCounts();
    }

    public static void addMessageCount(int count) {
        messageCount += count;
        refreshCounts();
    }

    /**
     * Without a screen the counts are only stored, and the next onCreate resets them to 0.
     */
    private static void refreshCounts() {
        if (current != null) {
            showCount(current.noticeCountView, noticeCount);
            showCount(current.messageCountView, messageCount);
        }
    }

    private static void showCount(TextView view, int count) {
        // Zero and negative counts both hide the badge; GONE also frees the space it took in the
        // layout.
        if (count > 0) {
            view.setText("" + count);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ((ImageView) findViewById(R.id.notice_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tabViews[0] = (TextView) findViewById(R.id.tv1);
        tabViews[1] = (TextView) findViewById(R.id.tv2);
        noticeCountView = (TextView) findViewById(R.id.notice_count);
        messageCountView = (TextView) findViewById(R.id.message_count);
        // current is set before the reset so refreshCounts reaches this screen's views, and the
        // reset comes before the fragments are added so counts reported by the new lists start
        // from 0.
        current = this;
        noticeCount = 0;
        messageCount = 0;
        refreshCounts();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < 2; i++) {
            // Fragments restored after a recreation are reused rather than added again.
            fragments[i] = fm.findFragmentByTag(TAB_TAGS[i]);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new Notice_Fragmentv1() : new Notice_Fragmentv2();
                // Both lists read "key" from their arguments.
                Bundle args = new Bundle();
                // For example the message list at i = 1 gets key "2".
                args.putString("key", "" + (i + 1));
                fragments[i].setArguments(args);
                transaction.add(R.id.zanwei, fragments[i], TAB_TAGS[i]);
            }
            final int index = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        transaction.commit();
        // The screen opens on the notice tab every time, also after a recreation.
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 2; i++) {
            tabViews[i].setSelected(i == index);
            tabViews[i].setTextColor(AppUtil.getColor2(i == index ? R.color.blue : R.color.text));
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // A plain commit throws IllegalStateException once the state has been saved; this is
        // reached only from onCreate and tab clicks.
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance that is current clears it, so a newer screen's reference survives an
        // older one being destroyed.
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
