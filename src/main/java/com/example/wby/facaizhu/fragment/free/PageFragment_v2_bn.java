/*
 * Shows one page of a paged two-column product grid filled from a JSON endpoint, using a local
 * file cache to show items before the first network reply arrives. Every field is static, so all
 * instances and the static refresh and loadPage calls share one adapter, one list view, one page
 * counter and one request map. createView must store the adapter and view before any load runs, or
 * the callbacks would hit null. initViews starts the first load, the load-more footer calls
 * onLoadMore, and each reply updates the header through Free_Fragment.showHeader and fills the
 * grid.
 */
package com.example.wby.facaizhu.fragment.free;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.free.FreeDetail_Activity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.free_beanv3;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.FileCache;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.HashMap;

public class PageFragment_v2_bn extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener{

    private static int argPage;
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    /**
     * Number of the page requested next, starting at 1; refresh resets it and onLoadMore advances
     * it.
     */
    private static int currentPage = 1;
    private static free_beanv3 data;
    private static HashMap<String, Object> params = new HashMap<>();
    /**
     * Stays true until the first network success, so a cache read that finishes later cannot
     * overwrite the network items.
     */
    private static Boolean firstLoad=true;
    /**
     * Set to 1 on the first cache read and never reset in this class, so the cache is read at most
     * once while the class stays loaded.
     */
    private static int listenerStarted=0;

    public static void refresh() {
        currentPage = 1;
        loadPage(1);
    }

    /**
     * A control of 1 means a full refresh, which clears the list and rewrites the cache; any other
     * value appends a page, and onLoadMore passes 0. The cache read and the network request both
     * start from one call and may finish in either order.
     */
    public static void loadPage(final int control) {
        final FileCache fc=new FileCache("\\free_3.txt");


        //首次刷新且还没有网络数据时，先读取本地缓存
        if(control==1&&!BaseApplication.baina_3&&listenerStarted==0) {
            listenerStarted=1;
            fc.load(new FileCache.Callback2() {
                @Override
                public void onResult(final String s) {
                    Logger.info("wby", "白拿3监听咯：" + s);
                    // The list is only touched inside a Runnable posted to the app handler, not
                    // directly in the file callback.
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            //读取成功且网络数据还没返回时，用缓存数据填充列表
                            if (s != null&&!s.isEmpty()&&firstLoad) {
                                data = JsonUtil.parseJson(s, free_beanv3.class);
                                Free_Fragment.showHeader(data.getTopImg().getHdUrl(), data.getTopImg().getTitleUrl());
                                adapter.clear();
                                adapter.addAll(data.getProduct());
                                adapter.notifyDataSetChanged();
                                // The spinner stays on because the network request started by this
                                // same call is still pending.
                                recyclerView.setRefreshing(true);
                            }
                        }
                    });
                }
            });
        }

        // The parameters are built from currentPage when the request is sent, so the page number
        // must already be set before this call.
        HttpUtils.getInstance().postParameters("/Views/get/exppro", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                recyclerView.setRefreshing(false);
                // Only a load-more rolls back: if onLoadMore raised currentPage from 2 to 3 and
                // the request fails, it returns to 2 and pauseMore stops the footer, so the next
                // attempt asks for page 3 again. A failed refresh leaves currentPage at 1.
                if (control != 1) {
                    currentPage--;
                    adapter.pauseMore();
                }
            }

            @Override
            public void onSuccess(String result) {

                // Marking network data as received makes later refreshes skip the cache read, and
                // clearing firstLoad blocks a cache result that arrives after this.
                BaseApplication.baina_3=true;
                BaseApplication.main2 = false;
                Logger.info("wby", "白拿页数据3返回");
                firstLoad=false;
                Logger.debug("wby", result);

                data = JsonUtil.parseJson(result, free_beanv3.class);
                Free_Fragment.showHeader(data.getTopImg().getHdUrl(), data.getTopImg().getTitleUrl());

                // A refresh drops the old items and saves the raw reply as the next cache; a
                // load-more keeps the existing items and writes nothing.
                if(control==1){
                    adapter.clear();
                    fc.writeCache(result,"\\free_3.txt");
                }

                adapter.addAll(data.getProduct());
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Reuses the one shared map and clears it first so no stale key survives; every value is a
     * string, and the money bounds 50000 and 100000 are fixed for this page.
     */
    private static HashMap buildParams() {
        params.clear();
        params.put("pageSize", "8");
        params.put("currentPage", currentPage + "");
        params.put("minMoney", "50000");
        params.put("maxMoney", "100000");
        return params;
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry ARG_PAGE; the value is only used in log lines.
        argPage = getArguments().getInt("ARG_PAGE");
        recyclerView = (EasyRecyclerView) AppUtil.inflateView(R.layout.earn_easyrecyclerview0);

        // The grid has two columns, and the adapter and span lookup below use the same count of 2.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(AppUtil.getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);

        SpaceDecoration itemDecoration = new SpaceDecoration(AppUtil.dpToPx(6));
        itemDecoration.setPaddingEdgeSide(true);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new recycler_Adapter(2);
        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setRefreshing(true);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is cast to ProductBean and handed to the detail screen under the key
                // "bean"; a null item opens nothing.
                if(adapter.getItem(position)!=null) {
                    free_beanv3.ProductBean data = (free_beanv3.ProductBean) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("bean", data);
                    intent.setClass(AppUtil.getContext(), FreeDetail_Activity.class);
                    startActivity(intent);
                }
            }
        });
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        recyclerView.setAdapter(adapter);
        Logger.debug("wby", "视图" + argPage);
        recyclerView.setAdapterWithProgress(adapter);
        return recyclerView;
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        //首次加载
        refresh();
        Logger.debug("wby", "数据" + argPage);
        // Set after the first load starts; every successful reply sets it back to false.
        BaseApplication.main2 = true;
    }


    @Override
    public void onLoadMore() {
        // The page number advances before the request; a failed load-more steps it back.
        currentPage++;
        loadPage(0);
    }


}
