/*
 * Loads the second product tab: the same two-column, eight-per-page product grid as
 * PageFragment_v0_bn, but with maxMoney "50000". It caches in free_2.txt and uses the baina_2
 * flag. All state is static and belongs to the most recently created view, which lets
 * Free_Fragment call reload() directly. loadPage(1) may first fill the list from the cached JSON
 * and then requests page 1; a success replaces the list and rewrites the cache. loadPage(0),
 * called from onLoadMore after the page number has been increased, appends the next page, and a
 * failure moves currentPage back.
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

public class PageFragment_v1_bn extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener {


    /**
     * These are set only in createView, so calls to reload or loadPage before a view exists fail
     * in their callbacks.
     */
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    private static int pageArg;
    private static free_beanv3 bean;
    private static int currentPage = 1;
    private static HashMap<String, Object> params = new HashMap<>();
    /**
     * This becomes false after the first network success, which makes any cache result that
     * arrives later be skipped.
     */
    private static Boolean firstLoad = true;
    /**
     * Set once and never reset in this class, which limits the cache file to one read while the
     * class is loaded.
     */
    private static int fileLoading=0;
    /**
     * True from just before the request until either callback runs. The cache callback uses it to
     * decide whether to keep the spinner on.
     */
    private static boolean requesting = false;

    public  static void reload() {
        currentPage = 1;
        loadPage(1);
    }

    public static void loadPage(final int ifClear) {
        final FileCache fileCache=new FileCache("\\free_2.txt");

        //初始化加载缓存
        if(ifClear==1&& !BaseApplication.baina_2&&fileLoading==0) {
            fileLoading=1;
            fileCache.load(new FileCache.Callback2() {
                @Override
                public void onResult(final String s1) {
                    Logger.info("xyz","白拿2监听咯："+s1);
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // A missing or empty cache file, or a network response that has
                            // already arrived, leaves the list unchanged.
                            if (s1!=null&&!"".equals(s1)&&firstLoad) {
                                bean = JsonUtil.parseJson(s1, free_beanv3.class);
                                Free_Fragment.showHeader(bean.getTopImg().getHdUrl(),bean.getTopImg().getTitleUrl() );
                                adapter.clear();
                                adapter.addAll(bean.getProduct());
                                adapter.notifyDataSetChanged();
                                // The spinner stays on only while the network request sent below is
                                // still pending.
                                recyclerView.setRefreshing(requesting);
                            }

                        }
                    });

                }
            });
        }

        requesting = true;
        HttpUtils.getInstance().postParameters("/Views/get/exppro", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {

            @Override
            public void onFailure() {
                requesting = false;
                // Only load-more undoes its page increment. For example, a failed page 2 puts
                // currentPage back to 1.
                if (ifClear == 0) {
                    currentPage--;
                }
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onSuccess(String json) {
                requesting = false;
                // After this, later reloads skip the cache and go straight to the network.
                BaseApplication.baina_2 =true;
                BaseApplication.main2 =false;
                Logger.info("xyz","白拿页数据2返回");

                firstLoad=false;

                Logger.debug("xyz",json);

                bean = JsonUtil.parseJson(json, free_beanv3.class);
                Free_Fragment.showHeader(bean.getTopImg().getHdUrl(),bean.getTopImg().getTitleUrl() );

                // Only the first page replaces the list and is written to free_2.txt; pages loaded
                // later are appended and never cached.
                if (ifClear == 1) {
                    adapter.clear();
                    //写入缓存
                    fileCache.writeCache(json,"\\free_2.txt");
                }
                adapter.addAll(bean.getProduct());
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
            }
        });

    }

    /**
     * The shared map is rebuilt on each call with the current page. This tab's price range is "0"
     * to "50000".
     */
    private static HashMap buildParams() {
        params.clear();
        params.put("pageSize", "8");
        params.put("currentPage", "" + currentPage);
        params.put("minMoney", "0");
        params.put("maxMoney", "50000");


        return params;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ARG_PAGE is only written to the log.
        pageArg = getArguments().getInt("ARG_PAGE");
        recyclerView = (EasyRecyclerView) AppUtil.inflateView(R.layout.earn_easyrecyclerview0);
        GridLayoutManager gridLayoutManager= new GridLayoutManager(AppUtil.getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        final int spacingInPixels = AppUtil.dpToPx(6);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacingInPixels);
        itemDecoration.setPaddingEdgeSide(true);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new recycler_Adapter(2);

        adapter.setMore(R.layout.view_more, this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setRefreshing(true);
        // Tapping an item at a position that holds no item does nothing. Otherwise the product is
        // sent to FreeDetail_Activity under the "bean" extra.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

                if (adapter.getItem(i) == null) {
                    //未命中
                } else {
                    //命中
                    free_beanv3.ProductBean product = (free_beanv3.ProductBean) adapter.getItem(i);
                    Intent intent = new Intent();
                    intent.putExtra("bean", product);
                    intent.setClass(AppUtil.getContext(), FreeDetail_Activity.class);

                    startActivity(intent);

                }
            }
        });
        // Span sizes come from the adapter, letting extra rows such as the load-more footer cover
        // both columns.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        recyclerView.setAdapter(adapter);
        Logger.debug("xyz","视图"+pageArg);
        recyclerView.setAdapterWithProgress(adapter);
        return recyclerView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Each new view loads from page 1 again, showing cached data first when it is available.
        reload();
        Logger.debug("xyz","数据"+pageArg);
        BaseApplication.main2 =true;

    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore() {
        // The page number moves forward before the request is sent. onFailure moves it back.
        currentPage++;
        loadPage(0);
    }

}
