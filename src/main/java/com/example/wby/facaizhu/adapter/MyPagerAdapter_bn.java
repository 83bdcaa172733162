/*
 * Supplies the four pages of a pager, each a different fragment class given its own index under
 * the "ARG_PAGE" argument. FragmentStatePagerAdapter can destroy off-screen fragments and keep
 * only their saved state, so getItem may build a fresh fragment for a position again.
 * instantiateItem logs each position as the pager asks for it.
 */
package com.example.wby.facaizhu.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.fragment.free.PageFragment_v0_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v1_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v2_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v3_bn;
import com.example.wby.facaizhu.util.Logger;

public class MyPagerAdapter_bn extends FragmentStatePagerAdapter {
    public MyPagerAdapter_bn(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", i);
        BaseFragment fragment;
        // Indexes 0 to 2 pick their own fragment; any other index, including one out of range,
        // gets PageFragment_v3_bn.
        if(i==0){
             fragment = new PageFragment_v0_bn();
            fragment.setArguments(args);
            return fragment;
        }else if(i==1){
             fragment = new PageFragment_v1_bn();
            fragment.setArguments(args);
            return fragment;
        }else if(i==2){
             fragment = new PageFragment_v2_bn();
            fragment.setArguments(args);
            return fragment;
        }else {
            fragment = new PageFragment_v3_bn();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logger.log("dev","instantiateItem"+position);
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // This fixed count must match the four branches in getItem(int).
        return 4;
    }
}
