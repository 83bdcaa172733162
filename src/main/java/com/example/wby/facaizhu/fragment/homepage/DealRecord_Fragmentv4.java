/*
 * Shows fund records from "/pay/getFundRecord" with type "tz", ten per page, in a pull-to-refresh
 * list. createView builds the list view and adapter and routes refresh, load-more and item clicks
 * to this fragment. initViews and onRefresh set page to 1 and replace the list; onLoadMore raises
 * page and appends. buildParams reads the page field when each request is built, so page must be
 * set before loadRecords runs. Tapping a row opens DealRecordDetail_Activity with that row's
 * record as the "bean" extra.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.homepage.DealRecordDetail_Activity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.bean.deal_detail_bean;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;

public class DealRecord_Fragmentv4 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener{
    /**
     * Instance fields, so each instance has its own list and adapter. The callbacks use the fields
     * of the instance that made the request.
     */
    private EasyRecyclerView recyclerView;
    private recycler_Adapter adapter;
    private String key;
    /**
     * One map for every request: buildParams clears and refills this same object each time.
     */
    private HashMap params = new HashMap();
    /**
     * The 1-based page sent as currentPage. Starting from 1, two successful load-mores leave it at
     * 3.
     */
    private int page;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments().getString("page");
        recyclerView = (EasyRecyclerView) View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);
        key = getArguments().getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        adapter = new recycler_Adapter(7);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        // The view_more footer calls onLoadMore on this fragment when it is reached.
        adapter.setMore(R.layout.view_more,this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A null item opens nothing. Otherwise the item is cast to
                // deal_detail_bean.InfoBean, so the adapter must hold only that type.
                if (adapter.getItem(position)!=null){
                    deal_detail_bean.InfoBean bean =(deal_detail_bean.InfoBean) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("bean",bean);
                   intent.setClass(AppUtil.getContext(), DealRecordDetail_Activity.class);
                   startActivity(intent);
                }
            }
        });
        // The adapter is attached only after its footers and click listener are set.
        recyclerView.setAdapterWithProgress(adapter);
        return recyclerView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        page = 1;
        loadRecords(1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords(1);
    }

    @Override
    public void onLoadMore() {
        // Page is raised before the request because buildParams reads the field: from page 2 this
        // asks for currentPage 3.
        page++;
        loadRecords(0);
    }

    private HashMap buildParams() {
        params.clear();
        // Credentials are read from preferences on every build, so the next request picks up a
        // changed login.
        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        params.put("pageSize", "10");
        params.put("currentPage", page);
        params.put("type","tz");
        return params;
    }
    // mode 1 replaces the list, any other mode appends the next page
    private void loadRecords(final int mode) {
        HttpUtils.getInstance().postParameters("/pay/getFundRecord", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.info("dev", "全部result：" + result);
                // The whole body becomes one deal_detail_bean. Clearing first in mode 1 means a
                // refresh ends with only page 1 shown.
                final deal_detail_bean bean = JsonUtil.parseJson(result, deal_detail_bean.class);
                if (mode == 1) {
                    adapter.clear();
                }
                adapter.addAll(bean.getInfo());
                adapter.notifyDataSetChanged();
            }

            // A failed request leaves the list as is; a failed load-more steps page back.
            @Override
            public void onFailure() {
                // The page > 1 guard keeps page from falling below 1. A failed append at page 3
                // returns page to 2 and pauses the footer, while at page 1 nothing changes. The
                // refresh spinner is never stopped here.
                if (mode != 1 && page > 1) {
                    page--;
                    adapter.pauseMore();
                }
            }
        });
    }

}
