/*
 * Gives a ViewPager the caller's list of fragments by index. FragmentPagerAdapter keeps the
 * fragments it has created in the FragmentManager, so getItem runs only for positions that have no
 * fragment yet.
 */
package com.example.wby.facaizhu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapterAssets extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments;

    public MyPagerAdapterAssets(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
