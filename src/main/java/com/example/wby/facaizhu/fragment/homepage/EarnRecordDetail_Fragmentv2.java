/*
 * Shows the second investment tab's records as a paged list that supports pull-to-refresh and
 * load-more, fetched from "/User/getInvestors" into an EasyRecyclerView. This tab asks for 10
 * records per page. createView takes the tab key from the arguments and builds the adapter.
 * initViews triggers the first load through onRefresh. onRefresh and onLoadMore set or raise the
 * shared page counter and then call loadData, whose callback replaces the list on a refresh and
 * appends on a load-more. A failed load-more moves the counter back so it can be retried.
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
import com.example.wby.facaizhu.activity.homepage.EarnDetailActivity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.bean.earn_record_finish_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;

public class EarnRecordDetail_Fragmentv2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private recycler_Adapter adapter;
    private HashMap params = new HashMap();
    /**
     * Current page, starting at 1: reset by onRefresh, raised by onLoadMore before each request,
     * and lowered again when that request fails.
     */
    private int page;
    /**
     * Key from the "key" argument, "cyz2" when this fragment is the second tab of
     * EarnRecord_Fragment; it decides the type sent.
     */
    private String tabKey;


    /**
     * Callers pass 1 for a refresh and 0 for a load-more. The callbacks test for exactly these
     * values.
     */
    private void loadData(final int isRefresh) {

        // The request body is the JSON form of the rebuilt params map, and the response is handled
        // asynchronously in the callback.
        HttpUtils.getInstance().postParameters("/User/getInvestors",
                AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {

            @Override
            public void onSuccess(String result) {

                Logger.log("wby", "result固收记录2" + result);
                earn_record_finish_bean bean;
                bean = JsonUtil.parseJson(result, earn_record_finish_bean.class);
                Logger.log("wby", "长度" + bean.getInvestors().size());
                if (isRefresh == 1) {//下拉刷新清除原有数据
                    adapter.clear();
                }
                adapter.addAll(bean.getInvestors());//加载数据
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure() {
                // Only the load-more path, marked by 0, is rolled back. For example, a failed
                // request for page 4 returns page to 3, and pauseMore pauses the footer, so the
                // next load-more asks for page 4 again.
                if (isRefresh == 0) {
                    page--;
                    adapter.pauseMore();
                }
            }
        });

    }

    private HashMap buildParams() {
        params.clear();//重用map和list的时候，数据会一直叠加
        // Credentials are re-read from the secure preferences for each request.
        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        // 10 records per page; page 2, for example, sends pageSize "10" and currentPage "2".
        params.put("pageSize", "10");
        params.put("currentPage", page + "");
        // "cyz1" maps to type "1" and "cyz2" to type "3". With any other key only the log line
        // runs and no type key is sent, because the map was cleared above.
        switch (tabKey) {
            case "cyz1":
                params.put("type", "1");
                break;
            case "cyz2":
                params.put("type", "3");
                break;
            default:
                Logger.log("wby", "defaut");
                break;
        }
        return params;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);
        recyclerView = (EasyRecyclerView) view;
        Bundle bundle = getArguments();
        // The arguments bundle must be present; EarnRecord_Fragment passes one when it adds this
        // tab.
        tabKey = bundle.getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));//设置 LayoutManager,可使用现成的 LinearLayoutManager，GridLayoutManager 或 StaggeredGridLayoutManager，也可以自己继承 RecyclerView.LayoutManager 自定义特殊的 LayoutManager。

        adapter = new recycler_Adapter(5);
        adapter.setMore(R.layout.view_more, this);//加载更多的效果
        adapter.setNoMore(R.layout.view_nomore);//没有更多数据的效果

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//条目的点击事件
                // Skips positions for which the adapter returns no item. Otherwise it sends the
                // record to the detail screen as the "bean" extra.
                if (adapter.getItem(position) != null) {
                    earn_record_finish_bean.InvestorsBean bean = (earn_record_finish_bean.InvestorsBean) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("bean", bean);
                    intent.setClass(AppUtil.getContext(), EarnDetailActivity.class);
                    startActivity(intent);
                }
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
        // Refresh always restarts at page 1 and tells loadData to clear the list before adding
        // results.
        loadData(1);//下拉刷新加载新数据，所以加载第一页数据
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Loads the first page through the refresh path. This relies on createView having already
        // built the adapter and read tabKey.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        page++;//上拉加载更多数据，所以页数要加1
        // Appends the next page; if it fails, onFailure moves page back.
        loadData(0);
    }

}
