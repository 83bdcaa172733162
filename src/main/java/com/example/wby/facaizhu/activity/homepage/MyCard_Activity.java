/*
 * Three card lists, one fragment per tab, share the zanwei container and are switched by showing
 * one and hiding the others. onCreate reuses fragments found by tag after a recreation or creates
 * and adds them, hides them all, and then shows the tab left by selectTab or else the first. The
 * static current and pendingTab let another screen pick a tab whether this screen is already open
 * or only about to be created.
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
import com.example.wby.facaizhu.fragment.homepage.MyCard_Fragmentv1;
import com.example.wby.facaizhu.fragment.homepage.MyCard_Fragmentv2;
import com.example.wby.facaizhu.fragment.homepage.MyCard_Fragmentv3;
import com.example.wby.facaizhu.util.AppUtil;

/**
 * 我的卡券: three tabs, 未使用 / 已使用 / 已过期, each a card list shown or hidden in zanwei.
 */
public class MyCard_Activity extends BaseActivity {

    /**
     * The names serve both as fragment tags and as the values selectTab accepts; index i matches
     * tabViews[i], fragments[i] and the argument key i+1.
     */
    private static final String[] TAB_NAMES = {"未使用", "已使用", "已过期"};

    /**
     * selectTab is called right after startActivity, before the new screen exists, so the tab is
     * kept here until onCreate takes it.
     */
    private static String pendingTab;
    /**
     * The live instance or null; set near the end of onCreate and cleared in onDestroy.
     */
    private static MyCard_Activity current;

    private TextView[] tabViews = new TextView[3];
    private Fragment[] fragments = new Fragment[3];

    /**
     * The tab is stored even when a screen exists, so the next onCreate also opens on it; an
     * existing screen switches at once.
     */
    public static void selectTab(String tab) {
        pendingTab = tab;
        if (current != null) {
            current.showTab(tab);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ((ImageView) findViewById(R.id.mycard_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tabViews[0] = (TextView) findViewById(R.id.tv1);
        tabViews[1] = (TextView) findViewById(R.id.tv2);
        tabViews[2] = (TextView) findViewById(R.id.tv3);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < 3; i++) {
            // findFragmentByTag returns the fragments restored after a recreation, so they are
            // reused instead of being added to zanwei a second time.
            fragments[i] = fm.findFragmentByTag(TAB_NAMES[i]);
            if (fragments[i] == null) {
                if (i == 0) {
                    fragments[i] = new MyCard_Fragmentv1();
                } else if (i == 1) {
                    fragments[i] = new MyCard_Fragmentv2();
                } else {
                    fragments[i] = new MyCard_Fragmentv3();
                }
                // The card lists read "key" from their arguments.
                Bundle args = new Bundle();
                // For example the 已使用 tab at i = 1 gets key "2".
                args.putString("key", "" + (i + 1));
                fragments[i].setArguments(args);
                transaction.add(R.id.zanwei, fragments[i], TAB_NAMES[i]);
            }
            // Every fragment, new or restored, starts hidden; showTab below then shows exactly
            // one.
            transaction.hide(fragments[i]);
            final String name = TAB_NAMES[i];
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(name);
                }
            });
        }
        // Transactions run in commit order, so the show in showTab is applied after these adds and
        // hides.
        transaction.commit();

        current = this;
        // For example selectTab("已过期") before the screen exists makes onCreate open on index 2;
        // pendingTab is then cleared so a later screen starts on 未使用.
        showTab(pendingTab != null ? pendingTab : TAB_NAMES[0]);
        pendingTab = null;
    }

    private void showTab(String tab) {
        // A null or unknown name leaves index at -1 and returns without changing anything.
        int index = -1;
        for (int i = 0; i < 3; i++) {
            if (TAB_NAMES[i].equals(tab)) {
                index = i;
            }
        }
        if (index == -1) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 3; i++) {
            tabViews[i].setSelected(i == index);
            tabViews[i].setTextColor(AppUtil.getColor2(i == index ? R.color.blue : R.color.text));
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // It may be called on a screen that is already stopped (selectTab from another screen).
        transaction.commitAllowingStateLoss();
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
