/*
 * Hosts the home page fragment in R.id.zanwei and lets other code swap in a fresh
 * HomePage_Fragment through the static replaceHomeFragment. createView stores the child fragment
 * manager and an open transaction in static fields. initViews commits the first HomePage_Fragment
 * with tag "hh" and sets BaseApplication.main1. When the fragment is visible and
 * BaseApplication.LoginStateChange is set, onStart replaces the fragment and clears the flag.
 * onDestroy clears the static fields only when they belong to this instance.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

/**
 * 首页替换类
 */

public class HomePage_replace extends BaseFragment {


    /**
     * Static so replaceHomeFragment can run without an instance. Both fields hold the values from
     * the latest createView until that fragment is destroyed.
     */
    private static FragmentManager fragmentManager;

    /**
     * Begun in createView and committed in initViews; each replaceHomeFragment call replaces it
     * with a new transaction.
     */
    private static FragmentTransaction transaction;

    public HomePage_replace() {
        // never true at runtime; only references the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }

    /**
     * Does nothing before createView or after onDestroy has cleared the fields. It begins a new
     * transaction on every call, because the stored one has already been committed.
     */
    public static void replaceHomeFragment() {
        if (transaction != null && fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.zanwei, new HomePage_Fragment(), "sy");
            // Commits even after the host state is saved; this replacement can then be lost if
            // that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentManager=getChildFragmentManager();
        // Opened here but committed in initViews, so initViews depends on createView having run
        // first.
        transaction=fragmentManager.beginTransaction();
        return AppUtil.inflateView(R.layout.zanwei);
    }
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        transaction.replace(R.id.zanwei,new HomePage_Fragment(),"hh");//zanwei容器动态显示首页
        transaction.commitAllowingStateLoss();

        BaseApplication.main1=true;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.log("devlog", "onHiddenChanged:" + hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // The identity check keeps a newer instance's manager and transaction from being wiped
        // when an older instance is destroyed.
        if (fragmentManager == getChildFragmentManager()) {
            fragmentManager = null;
            transaction = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The flag is reset even when the fields are null and nothing was replaced.
        if (!isHidden() && BaseApplication.LoginStateChange) {
            Logger.log("devlog", "天了鲁，在onstart的更改");
            if (transaction != null && fragmentManager != null) {
                replaceHomeFragment();
            }
            BaseApplication.LoginStateChange = false;
        }
        super.onStart();
    }
}
