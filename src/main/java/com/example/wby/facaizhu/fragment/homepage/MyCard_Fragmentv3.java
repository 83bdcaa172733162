/*
 * Third card tab: the same paged list from /User/getCoupons, with type "3" and
 * complex_card_Adapter built with 3. The first load is started from initViews rather than onStart,
 * so it runs when the views are set up and not on every start; later reloads come from
 * pull-to-refresh. No freshman placeholder is inserted. A failed refresh falls back to the empty
 * view when nothing is listed yet.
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

public class MyCard_Fragmentv3 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Both fields are static and shared across instances; createView replaces them, and the
     * network callbacks reach the list and adapter through them.
     */
    private static EasyRecyclerView recyclerView;
    private static complex_card_Adapter adapter;
    private int currentPage;
    private HashMap params=new HashMap();
    private void loadCoupons(final int mode) {
        HttpUtils.getInstance().postParameters("/User/getCoupons", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.log("dev", "result固收记录" + result);
                card_bean bean = JsonUtil.parseJson(result, card_bean.class);
                Logger.log("dev","3："+bean.getBuy_freshman_product());
                // Items are grouped in a fixed order: getCoupon, then getCouponInterests, then
                // getCoupon_capital. For example, 2, 0 and 1 items append three rows.
                ArrayList mixedlist=new ArrayList();
                // On a first page the adapter is cleared, and the empty view is shown when both
                // getCoupon and getCouponInterests are empty, whatever the freshman flag says.
                if(mode==1){
                    adapter.clear();
                    //第一次刷新判断空界面
                    if(bean.getCouponInterests().size()==0&&bean.getCoupon().size()==0){
                        recyclerView.showEmpty();
                    }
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
                if (mode == 1) {
                    recyclerView.setRefreshing(false);
                    // With no items listed, the empty view replaces a blank list; if items are
                    // already shown they stay.
                    if (adapter.getCount() == 0) {
                        recyclerView.showEmpty();
                    }
                } else {
                    // Rolls back onLoadMore's increment so the retried load-more requests the same
                    // page.
                    currentPage--;
                    adapter.pauseMore();
                }
            }
        });
    }
    /**
     * Sends type "3" and pageSize 10 with the stored credentials; the shared map is cleared first
     * so no earlier values remain.
     */
    private HashMap buildParams() {
        params.clear();
        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        params.put("pageSize", "10");
        params.put("currentPage", "" + currentPage);
        params.put("type", "3");
        return params;
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments().getString("key");
        recyclerView = (EasyRecyclerView) View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);
        getArguments().getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        adapter = new complex_card_Adapter(3,getActivity());
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // 设置列表无记录界面
        View view= AppUtil.inflateView(R.layout.homepage_mycard_unused_null);
        TextView tv=(TextView) view.findViewById(R.id.keke);
        // The empty layout's text is replaced with a fixed note; no dialog is attached in this
        // tab.
        tv.setText("仅显示最近三个月的卡券哦~");
        recyclerView.setEmptyView(view);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setAdapterWithProgress(adapter);
        return recyclerView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The first page is requested here instead of in onStart, so it loads when the views are
        // initialised.
        onRefresh();
    }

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

}
