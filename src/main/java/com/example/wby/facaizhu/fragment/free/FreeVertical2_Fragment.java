/*
 * Builds a product detail screen with two tabs on a MyFragmentTabHost. It reads the product stored
 * under "bean" and sets up the tab host with this fragment's child fragment manager and the
 * R.id.zanwei container. It then adds two tabs with custom indicator views: the detail page and
 * FreeVertical2SecondDetail_Fragment for the Q&A picture. Each tab gets its own Bundle holding the
 * same product under "bean", which is where the child fragments read it.
 */
package com.example.wby.facaizhu.fragment.free;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.free_beanv3;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.MyFragmentTabHost;

public class FreeVertical2_Fragment extends BaseFragment {
    private MyFragmentTabHost tabHost;
    private free_beanv3.ProductBean product;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =inflater.inflate(R.layout.free_detail_vertical2, null);

       
        Bundle bundle = getArguments();
        product = bundle.getParcelable("bean");

        tabHost = (MyFragmentTabHost) view.findViewById(R.id.detail_tabhost);
        // setup has to run before any addTab call. Using the child fragment manager ties the tab
        // fragments to this fragment's lifecycle.
        tabHost.setup(AppUtil.getContext(), getChildFragmentManager(), R.id.zanwei);


        // Each tab gets its own Bundle because that Bundle becomes the arguments of the tab's
        // fragment.
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable("bean", product);
        View view1 = AppUtil.inflateView(R.layout.tab_item);
        TextView textView1 = (TextView)view1.findViewById(R.id.name);
        textView1.setText("商品详情");
        // The tags "simple" and "contacts" are the identifiers the tab host uses to tell the two
        // tabs apart.
        tabHost.addTab(tabHost.newTabSpec("simple").setIndicator(view1),FreeVertical2FirstDetail_Fragment.class,bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("bean", product);
        View view2 = AppUtil.inflateView(R.layout.tab_item);
        TextView textView2 = (TextView)view2.findViewById(R.id.name);
        textView2.setText("白拿Q&A");
        tabHost.addTab(tabHost.newTabSpec("contacts").setIndicator(view2),FreeVertical2SecondDetail_Fragment.class,bundle2);
        

        
        return view;
        
    }

    /**
     * Left empty because createView already builds and fills the whole screen.
     */
    @Override
    public void initViews(View view, Bundle savedInstanceState) {


    }
}
