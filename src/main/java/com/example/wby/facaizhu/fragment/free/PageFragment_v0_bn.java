/*
 * Loads the first product tab, with minMoney 0 and maxMoney Integer.MAX_VALUE, as a two-column
 * grid fetched from "/Views/get/exppro" eight items at a time. All state is static, so
 * Free_Fragment can call reload() without holding an instance, and the most recently created view
 * and adapter are the ones updated. reload resets to page 1 and calls loadPage(1). loadPage(1) may
 * first show cached JSON from free_1.txt, then posts the request; a success on page 1 replaces the
 * list and rewrites the cache. onLoadMore moves currentPage forward and calls loadPage(0), which
 * appends results, and a failure moves the page back.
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

public class PageFragment_v0_bn extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * The view and adapter are set only in createView. Calling reload or loadPage before a view
     * exists throws when a callback touches them.
     */
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    private static int pageArg;
    private static free_beanv3 bean;
    /**
     * Pages count from 1; currentPage is the page that buildParams asks for.
     */
    private static int currentPage = 1;
    private static HashMap<String, Object> params = new HashMap<>();
    /**
     * Once the network response has been handled this becomes false, and a late cache read is then
     * ignored instead of overwriting fresher data.
     */
    private static Boolean firstLoad = true;
    /**
     * This flag is set to 1 and never reset in this class, so the cache file is read at most once
     * while the class is loaded.
     */
    private static int fileLoading=0;
    private static boolean requestPending = false;
    public  static void reload() {
        currentPage = 1;
        loadPage(1);
    }

    /**
     * ifClear 1 means the first page, which replaces the list and may use the cache. ifClear 0
     * means load-more, which appends to the list.
     */
    public static void loadPage(final int ifClear) {
        final FileCache fileCache=new FileCache("\\free_1.txt");

        //初始化加载缓存
        if(ifClear==1&& !BaseApplication.baina_1&&fileLoading==0) {
            fileLoading=1;
            fileCache.load(new FileCache.Callback2() {
                @Override
                public void onResult(final String s1) {
                    Logger.info("xyz","白拿1监听咯："+s1);
                    // The cached result is handed to AppUtil's handler before it touches the
                    // adapter or the view.
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // If the network response arrived first, firstLoad is already false
                            // and the cached copy is skipped.
                            if (s1!=null&&!"".equals(s1)&&firstLoad) {
                                bean = JsonUtil.parseJson(s1, free_beanv3.class);
                                Free_Fragment.showHeader(bean.getTopImg().getHdUrl(),bean.getTopImg().getTitleUrl() );
                                adapter.clear();
                                adapter.addAll(bean.getProduct());
                                adapter.notifyDataSetChanged();
                                // The spinner stays on while the network request sent below is
                                // still pending.
                                recyclerView.setRefreshing(requestPending);
                            }
                            
                        }
                    });

                }
            });
        }

        // Setting the flag before the request goes out means a cache callback that runs in the
        // meantime keeps the spinner on.
        requestPending = true;
        HttpUtils.getInstance().postParameters("/Views/get/exppro", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            

            @Override
            public void onFailure() {
                requestPending = false;
                // Only load-more rolls the page back. For example, if page 3 fails, currentPage
                // returns to 2 and the next load-more asks for page 3 again.
                if (ifClear == 0) {
                    currentPage--;
                }
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onSuccess(String json) {
                requestPending = false;
                // Setting baina_1 stops later first-page loads from reading the cache file again.
                BaseApplication.baina_1=true;
                BaseApplication.main2 =false;
                Logger.info("xyz","白拿页数据1返回");
            
                firstLoad=false;
                
                Logger.debug("xyz",json);

                bean = JsonUtil.parseJson(json, free_beanv3.class);
                Free_Fragment.showHeader(bean.getTopImg().getHdUrl(),bean.getTopImg().getTitleUrl() );

                // Only page 1 clears the list and is written to the cache, so the cache always
                // holds just the first eight items.
                if (ifClear == 1) {
                    adapter.clear();
                    //写入缓存
                    fileCache.writeCache(json,"\\free_1.txt");
                }
                adapter.addAll(bean.getProduct());
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
            }


        });

    }

    /**
     * The same static map is cleared and refilled on every call. currentPage is read at call time,
     * which is why onLoadMore increments it before calling loadPage.
     */
    private static HashMap buildParams() {
        params.clear();
        params.put("pageSize", "8");
        params.put("currentPage", "" + currentPage);
        params.put("minMoney", "0");
        // maxMoney is the largest int, so this tab's price range starts at 0 with no lower upper
        // bound than that.
        params.put("maxMoney", Integer.MAX_VALUE);
        return params;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ARG_PAGE is only used in the log lines below.
        pageArg = getArguments().getInt("ARG_PAGE");
        recyclerView = (EasyRecyclerView) AppUtil.inflateView(R.layout.earn_easyrecyclerview0);
         GridLayoutManager gridLayoutManager= new GridLayoutManager(AppUtil.getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // A 6 dp gap is applied between items and also along the outer edges.
        final int spacingInPixels = AppUtil.dpToPx(6);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacingInPixels);
        itemDecoration.setPaddingEdgeSide(true);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new recycler_Adapter(2);

        // This registers the fragment as the load-more listener and uses view_more as the footer
        // that triggers it.
        adapter.setMore(R.layout.view_more, this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setRefreshing(true);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

                // An empty item position is ignored. Otherwise the product is passed to
                // FreeDetail_Activity under the "bean" extra.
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
        // Span sizes come from the adapter, letting its extra rows, such as the load-more footer,
        // take both columns.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        recyclerView.setAdapter(adapter);
        Logger.debug("xyz","视图"+pageArg);
        recyclerView.setAdapterWithProgress(adapter);
        return recyclerView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Every new view starts again from page 1, which may show the cache first and then the
        // network data.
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
