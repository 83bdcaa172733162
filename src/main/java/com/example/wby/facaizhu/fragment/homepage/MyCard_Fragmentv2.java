/*
 * Shows the same paged coupon list as the sibling card tabs, but requests type "2" and builds
 * complex_card_Adapter with 2. onStart and pull-to-refresh reset currentPage to 1 and load in mode
 * 1, which clears the adapter; onLoadMore advances the page and appends in mode 0. The empty view
 * shows a fixed note instead of a dialog link. This tab reads the freshman flag the opposite way
 * from the type "0" tab.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.adapter.complex_card_Adapter;
import com.example.wby.facaizhu.bean.card_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCard_Fragmentv2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * This field is static, so every instance of the class shares it and the latest createView
     * overwrites it; the callbacks in loadCoupons use whichever view was stored last.
     */
    private static EasyRecyclerView recyclerView;
    private complex_card_Adapter adapter;
    /**
     * 0 until onRefresh sets it to 1; buildParams reads it each time a request is made.
     */
    private int currentPage;
    private HashMap params=new HashMap();
    private void loadCoupons(final int mode) {
        HttpUtils.getInstance().postParameters("/User/getCoupons", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.log("dev", "result固收记录" + result);
                card_bean bean = JsonUtil.parseJson(result, card_bean.class);
                Logger.log("dev","2："+bean.getBuy_freshman_product());
                // The order is placeholder, getCoupon, getCouponInterests, then getCoupon_capital.
                // For example, flag 1 with one coupon and two capital coupons gives [0, c1, k1,
                // k2].
                ArrayList mixedlist=new ArrayList();
                // A first-page result clears the adapter. Here the Integer 0 placeholder goes
                // first when the flag is 1, and the empty view is shown when the flag is 0 and
                // there are no coupons and no interest coupons.
                if(mode==1) {
                    adapter.clear();
                    //第一次刷新判断空界面
                    if(bean.getBuy_freshman_product()==0&&bean.getCouponInterests().size()==0&&bean.getCoupon().size()==0){
                        recyclerView.showEmpty();
                    }
                    //手动添加占位数据
                    if(bean.getBuy_freshman_product()==1){mixedlist.add(0);}
                }
                if (bean.getCoupon().size() > 0) {
                    for (int i = 0; i < bean.getCoupon().size(); i++) {
                        mixedlist.add(bean.getCoupon().get(i));
                    }
                }
                if (bean.getCouponInterests().size() > 0) {
                    for (int i = 0; i < bean.getCouponInterests().size(); i++) {
                        mixedlist.add(bean.getCouponInterests().get(i));
                    }
                }
                if (bean.getCoupon_capital().size() > 0) {
                    for (int i = 0; i < bean.getCoupon_capital().size(); i++) {
                        mixedlist.add(bean.getCoupon_capital().get(i));
                    }
                }
                adapter.addAll(mixedlist);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // Only mode 0 rolls the page back; any other mode is treated as a refresh and just
                // stops the spinner, leaving the current items in place.
                if (mode == 0) {
                    // Undoing onLoadMore's increment makes the next load-more request the same
                    // page again.
                    currentPage--;
                    adapter.pauseMore();
                } else {
                    recyclerView.setRefreshing(false);
                }
            }
        });
    }
    /**
     * Reuses the params map and sends type "2" and a fixed pageSize of 10 along with the stored
     * username and authorization.
     */
    private HashMap buildParams() {
        params.clear();
        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        params.put("pageSize", "10");
        params.put("currentPage", "" + currentPage);
        params.put("type", "2");
        return params;
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments().getString("key");
        recyclerView = (EasyRecyclerView) View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);
        getArguments().getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        adapter = new complex_card_Adapter(2,getActivity());
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // 设置列表无记录界面
        View view= AppUtil.inflateView(R.layout.homepage_mycard_unused_null);
        TextView tv=(TextView) view.findViewById(R.id.keke);
        // This tab replaces the empty layout's text with a fixed note instead of wiring a click
        // handler.
        tv.setText("仅显示最近三个月的卡券哦~");
        recyclerView.setEmptyView(view);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setAdapterWithProgress(adapter);
        return recyclerView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {}

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadCoupons(1);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request because buildParams reads it when loadCoupons
        // runs.
        currentPage++;
        loadCoupons(0);
    }

    @Override
    public void onStart() {
        Logger.print("dev", "已使用的start了哦");
        // onRefresh runs before super.onStart here, so the request starts before the base class's
        // start handling; every start reloads page 1.
        onRefresh();
        super.onStart();

    }

}
