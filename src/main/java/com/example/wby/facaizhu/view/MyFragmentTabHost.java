/*
 * Keeps one fragment per tab in the containerId view: doTabChanged hides the last tab's fragment
 * and shows, or first adds, the new one. setup must run before addTab. Fragment work happens only
 * while attached, and onAttachedToWindow reuses fragments the FragmentManager still holds under
 * the tab tags.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * A FragmentTabHost that switches tabs by hiding and showing the fragments, so each tab keeps its
 * fragment and views and gets onHiddenChanged when it is left or shown again.
 */
public class MyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    /**
     * Tab whose fragment is showing; doTabChanged compares against it to skip a switch to the same
     * tab.
     */
    private TabInfo lastTab;
    private boolean attached;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    private static class DummyTabFactory implements TabContentFactory {
        private final Context context;

        DummyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public MyFragmentTabHost(Context context) {
        this(context, null);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The host must stay TabHost's own listener, so it registers through super, since the
        // override below stores later listeners aside.
        super.setOnTabChangedListener(this);
    }

    //布局中需含有android:id/tabs和android:id/tabcontent，containerId为放Fragment的容器
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        // addTab uses context and fragmentManager, so this must be called before any tab is added.
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        onTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost needs content for each spec; the empty view fills that role, while the real page
        // is the fragment in containerId.
        tabSpec.setContent(new DummyTabFactory(context));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        if (attached) {
            info.fragment = fragmentManager.findFragmentByTag(info.tag);
            // A fragment already held under this tag is hidden so it does not show over the
            // current tab, and it is kept for reuse by doTabChanged.
            if (info.fragment != null && !info.fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(info.fragment).commit();
            }
        }
        tabs.add(info);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // Fragments kept by the FragmentManager (e.g. after the view was rebuilt) are reused.
        for (TabInfo tab : tabs) {
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null) {
                // Recording the current tab as lastTab makes doTabChanged see no change, so the
                // existing fragment is not added a second time.
                if (tab.tag.equals(currentTag)) {
                    lastTab = tab;
                    if (tab.fragment.isHidden()) {
                        if (ft == null) {
                            ft = fragmentManager.beginTransaction();
                        }
                        ft.show(tab.fragment);
                    }
                } else if (!tab.fragment.isHidden()) {
                    if (ft == null) {
                        ft = fragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        attached = true;
        // If the current tab had no fragment yet, doTabChanged adds one in the same transaction.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the transaction at once so the fragment views exist when attachment finishes.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (attached) {
            // Commits without executePendingTransactions, so the switch runs asynchronously.
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft) {
        TabInfo newTab = null;
        // No break: if two tabs share a tag the last one wins, and an unknown tag leaves newTab
        // null, hiding the old fragment and showing none.
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        if (lastTab != newTab) {
            if (ft == null) {
                ft = fragmentManager.beginTransaction();
            }
            if (lastTab != null && lastTab.fragment != null) {
                ft.hide(lastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // Built by class name with the tab's args, so the fragment class needs a
                    // public no-argument constructor; the tag lets findFragmentByTag find it
                    // again.
                    newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            lastTab = newTab;
        }
        return ft;
    }
}
