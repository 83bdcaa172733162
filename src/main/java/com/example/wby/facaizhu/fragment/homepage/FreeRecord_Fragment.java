/*
 * Builds a three-tab screen whose tabs host different record-list fragments inside the R.id.zanwei
 * container. Each tab fragment receives a bundle with "key" set to "1", "2" or "3", and each tab's
 * indicator is inflated from tab_item. All setup happens in createView, and initViews does
 * nothing.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.view.MyFragmentTabHost;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class FreeRecord_Fragment extends BaseFragment {
    private MyFragmentTabHost tabHost;

    public FreeRecord_Fragment() {
        // never true at runtime; only references the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(AppUtil.getContext(), R.layout.homepage_invest_tab, null);

        // getArguments() must not be null, or this logging line throws.
        Logger.log("devlog", "白拿记录" + getArguments().getString("key"));

        tabHost = (MyFragmentTabHost) inflate.findViewById(R.id.detail_tabhost);
        // Uses the child fragment manager so the tab fragments are nested in this fragment; setup
        // must come before any addTab.
        tabHost.setup(AppUtil.getContext(), getChildFragmentManager(), R.id.zanwei);

        // Passed as the tab fragment's arguments; FreeRecordDetail_Fragmentv3 reads its "key" from
        // such a bundle.
        Bundle bundle1 = new Bundle();
        bundle1.putString("key", "1");
        // The tag "1" identifies this tab within the tab host.
        TabHost.TabSpec tab1 = tabHost.newTabSpec("1");
        View indicator = AppUtil.inflateView(R.layout.tab_item);
        TextView textView = (TextView) indicator.findViewById(R.id.name);
        textView.setText("待配送");    // 待配送
        tab1.setIndicator(indicator);
        tabHost.addTab(tab1, FreeRecordDetail_Fragmentv1.class, bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("key", "2");
        TabHost.TabSpec tab2 = tabHost.newTabSpec("2");
        View indicator1 = AppUtil.inflateView(R.layout.tab_item);
        TextView textView1 = (TextView) indicator1.findViewById(R.id.name);
        textView1.setText("已配送");
        tab2.setIndicator(indicator1);
        tabHost.addTab(tab2, FreeRecordDetail_Fragmentv2.class, bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("key", "3");
        TabHost.TabSpec tab3 = tabHost.newTabSpec("3");
        View indicator2 = AppUtil.inflateView(R.layout.tab_item);
        TextView textView2 = (TextView) indicator2.findViewById(R.id.name);
        textView2.setText("已结算");
        tab3.setIndicator(indicator2);
        // The third tab shows FreeRecordDetail_Fragmentv3, which requests records of type "4".
        tabHost.addTab(tab3, FreeRecordDetail_Fragmentv3.class, bundle3);
        return inflate;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }
}
