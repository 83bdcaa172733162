/*
 * Supplies the four pages of an earnings pager, each a different fragment class given its index
 * under the "ARG_PAGE" argument. It works like the other four-page adapter, but holds the fragment
 * as a plain Fragment. Because FragmentStatePagerAdapter can drop off-screen fragments, each
 * page's fragment must rebuild its state from those arguments.
 */
package com.example.wby.facaizhu.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.wby.facaizhu.fragment.earn.PageFragment_v0_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v1_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v2_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v3_gs;
import com.example.wby.facaizhu.util.Logger;

public class MyPagerAdapter_gs extends FragmentStatePagerAdapter {
    public MyPagerAdapter_gs(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", i);
        Fragment fragment;
        // Positions 0, 1 and 2 choose their own class, and every other position falls to
        // PageFragment_v3_gs.
        if(i==0){
            fragment = new PageFragment_v0_gs();
            fragment.setArguments(args);
            return fragment;
        }else if(i==1){
            fragment = new PageFragment_v1_gs();
            fragment.setArguments(args);
            return fragment;
        }else if(i==2){
            fragment = new PageFragment_v2_gs();
            fragment.setArguments(args);
            return fragment;
        }else {
            fragment = new PageFragment_v3_gs();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Logs each position as the pager requests it, including positions rebuilt after being
        // destroyed.
        Logger.log("dev","instantiateItem"+position);
        return super.instantiateItem(container, position);
    }

    /**
     * This count must match the four branches in getItem(int).
     */
    @Override
    public int getCount() {
        return 4;
    }
}
