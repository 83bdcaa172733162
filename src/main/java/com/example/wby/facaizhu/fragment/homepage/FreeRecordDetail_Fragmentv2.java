/*
 * Shows a paged list of records from "/User/getExpProSend" with type "3", supporting
 * pull-to-refresh and load-more in an EasyRecyclerView. Clicking a record opens
 * OrderDetailActivity. createView keeps the view and adapter in static fields, and initViews
 * starts loading through onRefresh. onRefresh and onLoadMore set or raise the page counter before
 * loadData runs the request. Its callback replaces or appends records. When a refresh fails the
 * list view is shown again, and when a load-more fails the page step is undone.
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
import com.example.wby.facaizhu.activity.homepage.OrderDetailActivity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.bean.free_dps_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FreeRecordDetail_Fragmentv2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Static: all instances of this class share these references, and the latest createView
     * overwrites them, so callbacks update the most recently created list.
     */
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    private HashMap params = new HashMap();
    /**
     * Current page, starting at 1: onRefresh resets it, onLoadMore raises it, and a failed
     * load-more lowers it again.
     */
    private int page;
    private String tabKey;


    /**
     * Pass 1 to replace the list or 0 to append a further page.
     */
    private void loadData(final int isRefresh) {
        HttpUtils.getInstance().postParameters("/User/getExpProSend",
                AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A new list for each response, so records from earlier pages are never handed to
                // the adapter a second time.
                ArrayList<free_dps_beanv2.InfoBean> items = new ArrayList<free_dps_beanv2.InfoBean>();
                Logger.log("wby", "我的白拿" + result);
                free_dps_beanv2 bean
                        = JsonUtil.parseJson(result, free_dps_beanv2.class);
                if (isRefresh == 1) {//下拉刷新清除原有数据
                    adapter.clear();
                }
                // Copies each record of this page's info list before it is added to the adapter.
                for (int i = 0; i < bean.getInfo().size(); i++) {
                    items.add(bean.getInfo().get(i));
                }
                adapter.addAll(items);//加载数据
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // On a failed refresh the list view is switched back in, not an error view. On a
                // failed load-more the page goes back, for example from 4 to 3, and the footer
                // pauses so page 4 is requested again next time.
                if (isRefresh == 1) {
                    recyclerView.showRecycler();
                } else {
                    page--;
                    adapter.pauseMore();
                }
            }
        });
    }

    private HashMap buildParams() {
        params.clear();//重用params的时候，数据会一直叠加
        // Stored credentials are read with "" as the fallback value.
        params.put("username", PrefsUtil.getString2("Facai", "username", ""));
        params.put("authorization", PrefsUtil.getString2("Facai", "authorization", ""));
        // 20 records per page; page 3, for example, sends pageSize "20" and currentPage "3".
        params.put("pageSize", "20");
        params.put("currentPage", "" + page);
        // type is fixed at "3" for this list, regardless of the tab key.
        params.put("type", "3");
        return params;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);
        recyclerView = (EasyRecyclerView) view;
        Bundle bundle = getArguments();
        tabKey = bundle.getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));//设置 LayoutManager,可使用现成的 LinearLayoutManager，GridLayoutManager 或 StaggeredGridLayoutManager，也可以自己继承 RecyclerView.LayoutManager 自定义特殊的 LayoutManager。
        adapter = new recycler_Adapter(10);
        adapter.setMore(R.layout.view_more, this);//加载更多的效果
        adapter.setNoMore(R.layout.view_nomore);//没有更多数据的效果

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//条目的点击事件
                Intent intent = new Intent();
                // The clicked record goes to the order detail screen as the "bean" extra.
                free_dps_beanv2.InfoBean bean = (free_dps_beanv2.InfoBean) adapter.getItem(position);
                intent.putExtra("bean", bean);
                intent.setClass(AppUtil.getContext(), OrderDetailActivity.class);
                startActivity(intent);
            }

        });

        recyclerView.setRefreshListener(this);//设置刷新数据监听器
        recyclerView.setRefreshingColorResources(R.color.blue);//设置刷新的颜色
        recyclerView.setAdapterWithProgress(adapter);//设置RecyclerView的适配器，并自动显示等待视图

        return view;

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Restarts at page 1 and clears the adapter before the new results are added.
        loadData(1);//下拉刷新加载新数据，所以加载第一页数据
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Loads the first page through the refresh path, which needs the adapter built in
        // createView.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        page++;//上拉加载更多数据，所以页数要加1
        // Appends the next page; onFailure rolls the increment back if the request fails.
        loadData(0);
    }


}
