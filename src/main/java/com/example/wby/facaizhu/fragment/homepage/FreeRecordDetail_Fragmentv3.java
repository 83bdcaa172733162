/*
 * Shows a paged list of records fetched from "/User/getExpProSend" with type "4", using
 * pull-to-refresh and a load-more footer. createView builds the list and adapter, and initViews
 * starts the first refresh. A refresh and a load-more both go through loadRecords, which sends the
 * parameters from buildParams. The flag passed to loadRecords decides whether the response
 * replaces the rows or is appended to them. currentPage is shared state: onRefresh and onLoadMore
 * set it before the request, buildParams reads it, and onFailure rolls it back.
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
import com.example.wby.facaizhu.activity.homepage.OrderDetailActivity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.bean.free_dps_beanv2;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class FreeRecordDetail_Fragmentv3 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    /**
     * Per instance, so a response lands in the adapter of the instance that sent the request.
     */
    private EasyRecyclerView recyclerView;
    /**
     * Backs the list; onItemClick casts its items to free_dps_beanv2.InfoBean, which is the only
     * type loadRecords adds.
     */
    private recycler_Adapter adapter;
    /**
     * 1-based page number sent as "currentPage"; it changes before each request and drops by one
     * when a load-more fails.
     */
    private int currentPage;
    private String argKey;

    /**
     * A single map reused by every request; buildParams clears it and fills it again each time.
     */
    private HashMap params = new HashMap();

    public FreeRecordDetail_Fragmentv3() {
        // never true at runtime; only references the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of this layout is the EasyRecyclerView itself, and it is returned as the
        // fragment's whole view.
        recyclerView = (EasyRecyclerView) View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);

        // getArguments() must not be null here; FreeRecord_Fragment supplies this fragment with a
        // bundle whose "key" is "3".
        argKey = getArguments().getString("key");

        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));


        adapter = new recycler_Adapter(11);
        // Registers this fragment as the OnLoadMoreListener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);          //加载更多
        adapter.setNoMore(R.layout.view_nomore);              //没有更多

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void onItemClick(int position) {     //子条目点击事件
                Intent intent = new Intent();
                // The bean goes to OrderDetailActivity as an extra, so InfoBean must be a type
                // that putExtra accepts.
                intent.putExtra("bean", (free_dps_beanv2.InfoBean) adapter.getItem(position));
                intent.setClass(AppUtil.getContext(), OrderDetailActivity.class);
                startActivity(intent);
            }
        });

        recyclerView.setRefreshListener(this);    //下拉刷新
        recyclerView.setRefreshingColorResources(R.color.blue);

        // Shows the progress view until the adapter first receives data.
        recyclerView.setAdapterWithProgress(adapter);    //设置适配器

        return recyclerView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The first load reuses the refresh path, so it starts at page 1 with an empty adapter.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Set before loadRecords, because buildParams reads the field when the request is built.
        currentPage = 1;
        loadRecords(1);
    }

    @Override
    public void onLoadMore() {
        // Example: on page 1, a load-more sends "2"; if that request fails, onFailure sets the
        // page back to 1.
        currentPage += 1;
        loadRecords(0);
    }

    /**
     * i is 1 for a refresh and 0 for a load-more; both callbacks capture it to choose between
     * clearing and appending.
     */
    private void loadRecords(final int i) {
        HttpUtils.getInstance().postParameters("/User/getExpProSend", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void onSuccess(String response) {
                ArrayList<free_dps_beanv2.InfoBean> free = new ArrayList<>();
                Logger.log("devlog", "我的白拿" + response);
                free_dps_beanv2 free_dpsBean = JsonUtil.parseJson(response, free_dps_beanv2.class);
                // An unparseable body, or one with no info list, takes the same path as a network
                // failure.
                if (free_dpsBean == null || free_dpsBean.getInfo() == null) {
                    onFailure();
                    return;
                }

                // Only a refresh calls adapter.clear() before the new page is added.
                if (i == 1)
                    adapter.clear();
                // A null parse result or info list is handled as a failure above; an empty list adds no rows.
                for (int j = 0; j < free_dpsBean.getInfo().size(); j++) {
                    free.add(free_dpsBean.getInfo().get(j));
                }
                adapter.addAll(free);
                // Asks the whole list to redraw after the new page has been appended.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // A failed refresh only stops the spinner. A failed load-more restores the page
                // number and pauses the footer, so the same page is requested again.
                if (i == 1) {
                    recyclerView.setRefreshing(false);
                } else {
                    currentPage -= 1;
                    adapter.pauseMore();
                }
            }
        });
    }


    /**
     * Example: with currentPage 3 this sends pageSize "20", currentPage "3", type "4", plus the
     * stored username and authorization, which default to "" when absent.
     */
    private HashMap buildParams() {
        params.clear();
        params.put("username", PrefsUtil.getString2("Facai", "username", ""));
        params.put("authorization", PrefsUtil.getString2("Facai", "authorization", ""));
        params.put("pageSize", "20");
        params.put("currentPage", "" + currentPage);
        params.put("type", "4");
        return params;
    }
}
