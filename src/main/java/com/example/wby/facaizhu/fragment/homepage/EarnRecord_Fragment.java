/*
 * Builds a two-tab host for investment records: "持有中" (holding) shows EarnRecordDetail_Fragmentv1
 * and "已结算" (settled) shows EarnRecordDetail_Fragmentv2. Each tab passes its key, "cyz1" or
 * "cyz2", in an arguments bundle that the tab fragment turns into the request type.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.MyFragmentTabHost;

/**
 * 首页投资记录界面
 */
public class EarnRecord_Fragment extends BaseFragment {
    private MyFragmentTabHost tabHost;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

        View view = View.inflate(AppUtil.getContext(), R.layout.homepage_invest_tab, null);
        Bundle bundle = getArguments();
        // Requires an arguments bundle; its "key" is only logged here and does not choose a tab.
        Logger.log("wby", "投资记录" + bundle.getString("key"));

        tabHost = (MyFragmentTabHost) view.findViewById(R.id.detail_tabhost);
        // Uses the child fragment manager with R.id.zanwei as the content area, so the tab
        // fragments are nested inside this fragment.
        tabHost.setup(AppUtil.getContext(), getChildFragmentManager(), R.id.zanwei);//必须先setup

        Bundle bundle1 = new Bundle();
        // This bundle becomes EarnRecordDetail_Fragmentv1's arguments, and its buildParams turns
        // "cyz1" into type "1".
        bundle1.putString("key", "cyz1");
        View indicatorView1 = AppUtil.inflateView(R.layout.tab_item);
        TextView textView1 = (TextView) indicatorView1.findViewById(R.id.name);
        textView1.setText("持有中");
        tabHost.addTab(tabHost.newTabSpec("cyz1").setIndicator(indicatorView1),
                EarnRecordDetail_Fragmentv1.class, bundle1);

        Bundle bundle2 = new Bundle();
        // Handed to EarnRecordDetail_Fragmentv2 as arguments, and "cyz2" becomes type "3" in that
        // fragment's request.
        bundle2.putString("key", "cyz2");
        View indicatorView2 = AppUtil.inflateView(R.layout.tab_item);
        TextView textView2 = (TextView) indicatorView2.findViewById(R.id.name);
        textView2.setText("已结算");
        tabHost.addTab(tabHost.newTabSpec("cyz2").setIndicator(indicatorView2),
                EarnRecordDetail_Fragmentv2.class, bundle2);

        return view;

    }

    /**
     * Nothing to load here; each tab's fragment starts its own request when it is shown.
     */
    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }
}
