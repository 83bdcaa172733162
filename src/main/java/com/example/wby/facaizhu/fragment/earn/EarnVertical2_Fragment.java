/*
 * Builds a product's detail pane as a tab host with two tabs: product details and investment
 * records. createView reads the product from its own "bean" argument and passes it on under the
 * same key to both child fragments, which read it back from their arguments.
 */
package com.example.wby.facaizhu.fragment.earn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.MyFragmentTabHost;

public class EarnVertical2_Fragment extends BaseFragment {

    private MyFragmentTabHost tabHost;
    private earn_bean.ProductBean product;

    public EarnVertical2_Fragment() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.earn_detail_vertical2, null);
        product = getArguments().getParcelable("bean");
        tabHost = (MyFragmentTabHost) view.findViewById(R.id.detail_tabhost);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle; tab
        // content is placed in R.id.zanwei.
        tabHost.setup(AppUtil.getContext(), getChildFragmentManager(), R.id.zanwei);
        //产品详情
        Bundle b1 = new Bundle();
        b1.putString("key", "Simple");
        // Same key the child fragments read in their createView, so both tabs describe the same
        // product.
        b1.putParcelable("bean", product);
        View tabIndicator1 = AppUtil.inflateView(R.layout.tab_item);
        TextView title1 = (TextView) tabIndicator1.findViewById(R.id.name);
        title1.setText("产品详情");
        tabHost.addTab(tabHost.newTabSpec("simple").setIndicator(tabIndicator1),
                EarnVertical2FirstDetail_Fragment.class, b1);
        //投资记录
        Bundle b2 = new Bundle();
        b2.putString("key", "Contacts");
        b2.putParcelable("bean", product);
        View tabIndicator2 = AppUtil.inflateView(R.layout.tab_item);
        TextView title2 = (TextView) tabIndicator2.findViewById(R.id.name);
        title2.setText("投资记录");
        tabHost.addTab(tabHost.newTabSpec("contacts").setIndicator(tabIndicator2),
                EarnVertical2SecondDetail_Fragment.class, b2);
        return view;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }
}
