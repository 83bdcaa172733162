/*
 * Shows a paged list of records from "/User/getExpProSend" with type "0", supporting
 * pull-to-refresh and load-more in an EasyRecyclerView. Clicking a record opens
 * OrderDetailActivity. createView builds the adapter and stores it, together with the view, in
 * static fields. initViews starts the first load through onRefresh. onRefresh and onLoadMore
 * adjust the page counter and call loadData. On success the records go through the reusable items
 * list into the adapter; on failure a refresh shows the error view and a load-more rolls the page
 * back.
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

public class FreeRecordDetail_Fragmentv1 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Static, so every instance of this class shares these two references; each createView
     * replaces them, and later callbacks act on the most recently created list.
     */
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    private HashMap params = new HashMap();
    /**
     * Scratch list for one response. onSuccess clears it first, so it holds only the page that
     * just arrived before being handed to the adapter.
     */
    ArrayList<free_dps_beanv2.InfoBean> items = new ArrayList<free_dps_beanv2.InfoBean>();
    /**
     * Current page, starting at 1: reset by onRefresh, raised by onLoadMore, and lowered when a
     * load-more fails.
     */
    private int page;
    private String tabKey;

    /**
     * 1 means refresh (replace the list, show the error view on failure); 0 means load-more
     * (append, and undo the page step on failure).
     */
    private void loadData(final int isRefresh) {

        HttpUtils.getInstance().postParameters("/User/getExpProSend",
                AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // A failed refresh stops the spinner and shows the error view. A failed load-more
                // takes page back, for example from 3 to 2, and pauses the footer, so the next
                // attempt asks for page 3 again.
                if (isRefresh == 1) {
                    recyclerView.setRefreshing(false);
                    recyclerView.showError();
                } else {
                    page--;
                    adapter.pauseMore();
                }
            }

            @Override
            public void onSuccess(String result) {
                items.clear();//清空上一次数据
                Logger.log("wby", "我的白拿" + result);
                free_dps_beanv2 bean
                        = JsonUtil.parseJson(result, free_dps_beanv2.class);
                if (isRefresh == 1) {//下拉刷新清除原有数据
                    adapter.clear();
                }
                // Copies each record of this response's info list into items, so the adapter
                // receives exactly one page.
                for (int i = 0; i < bean.getInfo().size(); i++) {
                    items.add(bean.getInfo().get(i));
                }
                adapter.addAll(items);//加载数据
                adapter.notifyDataSetChanged();
            }
        });
    }

    private HashMap buildParams() {
        params.clear();
        // Credentials come from getString2 with "" as the fallback value.
        params.put("username", PrefsUtil.getString2("Facai", "username", ""));
        params.put("authorization", PrefsUtil.getString2("Facai", "authorization", ""));
        // 20 records per page; page 2, for example, sends pageSize "20" and currentPage "2".
        params.put("pageSize", "20");
        params.put("currentPage", "" + page);
        // type is always "0" here, whatever the tab key.
        params.put("type", "0");
        return params;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);
        recyclerView = (EasyRecyclerView) view;
        Bundle bundle = getArguments();
        tabKey = bundle.getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));//设置 LayoutManager,可使用现成的 LinearLayoutManager，GridLayoutManager 或 StaggeredGridLayoutManager，也可以自己继承 RecyclerView.LayoutManager 自定义特殊的 LayoutManager。

        adapter = new recycler_Adapter(9);
        adapter.setMore(R.layout.view_more, this);//加载更多的效果
        adapter.setNoMore(R.layout.view_nomore);//没有更多数据的效果

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//条目的点击事件
                Intent intent = new Intent();
                //adapter.getItem(position)使用这个方法在点击事件中获取bean的值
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
        // Always restarts at page 1, and the 1 tells loadData to clear the adapter before adding
        // the results.
        loadData(1);//下拉刷新加载新数据，所以加载第一页数据
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The first load takes the refresh path, so createView must already have built the
        // adapter.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        page++;//上拉加载更多数据，所以页数要加1
        // 0 marks a load-more: results are appended, and a failure undoes this increment.
        loadData(0);
    }


}
