/*
 * Shows one page of a paged two-column product grid loaded from a JSON endpoint, with a local file
 * cache giving items to show until the first network reply lands. All state is static, so the
 * static refresh and loadPage calls and every instance share one adapter, list view, page counter
 * and parameter map. createView has to run first so that the adapter and view exist when the load
 * callbacks use them. initViews triggers the first refresh, the load-more footer calls onLoadMore,
 * and replies update the header via Free_Fragment.showHeader before adding items to the grid.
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

public class PageFragment_v3_bn extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener{

    private static int argPage;
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    private static free_beanv3 data;
    /**
     * Becomes 1 on the first cache read and is never reset here, so the cache file is read only
     * once while the class stays loaded.
     */
    private static int listenerStarted=0;

    /**
     * Next page to request: refresh sets it to 1, and onLoadMore raises it before each request.
     */
    private static int currentPage = 1;
    private static HashMap<String, Object> params = new HashMap<>();

    /**
     * Cleared by the first network success; after that, a cache result that is still pending is
     * ignored.
     */
    private static Boolean firstLoad=true;

    public static void refresh() {
        currentPage = 1;
        loadPage(1);
    }

    /**
     * control 1 is a refresh that replaces the list and stores the reply as cache, while 0 appends
     * the next page. The cache read and the request run side by side, and either may answer first.
     */
    public static void loadPage(final int control) {
        final FileCache fc=new FileCache("\\free_4.txt");
        //首次刷新且还没有网络数据时，先读取本地缓存
        if (control == 1&&!BaseApplication.baina_4&&listenerStarted==0) {
            listenerStarted=1;
            fc.load(new FileCache.Callback2() {
                @Override
                public void onResult(final String s) {
                    Logger.info("wby", "白拿4监听咯：" + s);
                    // The list is only updated from a Runnable posted to the app handler, not
                    // directly inside the file callback.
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
                                // The spinner is left on because the network request started by
                                // the same call has not answered yet.
                                recyclerView.setRefreshing(true);
                            }
                        }
                    });
                }
            });
        }

        // buildParams reads currentPage at send time, so callers adjust the page before calling
        // loadPage.
        HttpUtils.getInstance().postParameters("/Views/get/exppro", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                recyclerView.setRefreshing(false);
                // Rolling back applies only to load-more: a failure after onLoadMore went from 1
                // to 2 puts currentPage back to 1 and pauses the footer, so the retry asks for
                // page 2 again.
                if (control == 0) {
                    currentPage--;
                    adapter.pauseMore();
                }
            }

            @Override
            public void onSuccess(String result) {

                BaseApplication.main2 = false;
                // Once network data has arrived, later refreshes skip the cache read, and
                // firstLoad false makes any late cache result a no-op.
                BaseApplication.baina_4=true;
                Logger.info("wby", "白拿页数据4返回");
                firstLoad=false;
                Logger.debug("wby", result);
                data = JsonUtil.parseJson(result, free_beanv3.class);
                Free_Fragment.showHeader(data.getTopImg().getHdUrl(), data.getTopImg().getTitleUrl());
                // Only a refresh clears the old items and saves this reply as the cache for the
                // next cold start.
                if (control == 1){
                    adapter.clear();
                    fc.writeCache(result,"\\free_4.txt");}
                adapter.addAll(data.getProduct());
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Clears and refills the shared map on each call; maxMoney is Integer.MAX_VALUE held as an
     * Integer, unlike the other values, which are strings, and minMoney is 100000.
     */
    private static HashMap buildParams() {
        params.clear();
        params.put("pageSize", "8");
        params.put("currentPage", currentPage + "");
        params.put("minMoney", "100000");
        params.put("maxMoney", Integer.MAX_VALUE);
        return params;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ARG_PAGE must be present in the arguments; its value only appears in log output.
        argPage = getArguments().getInt("ARG_PAGE");
        recyclerView = (EasyRecyclerView) AppUtil.inflateView(R.layout.earn_easyrecyclerview0);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(AppUtil.getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);

        SpaceDecoration itemDecoration = new SpaceDecoration(AppUtil.dpToPx(6));
        itemDecoration.setPaddingEdgeSide(true);
        recyclerView.addItemDecoration(itemDecoration);

        // The column count 2 matches the GridLayoutManager above and the span lookup below.
        adapter = new recycler_Adapter(2);
        adapter.setMore(R.layout.view_more, this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setRefreshing(true);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A non-null item is cast to ProductBean and sent to the detail activity as the
                // "bean" extra.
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
        // Raised after the first load is started; each successful reply lowers it again.
        BaseApplication.main2 = true;
    }


    @Override
    public void onLoadMore() {
        // The page number advances before the request, and a failed load-more in loadPage steps it
        // back.
        currentPage++;
        loadPage(0);
    }


}
