/*
 * Shows a paged list of products from /Views/fixedProducts with type "0", asking for eight at a
 * time, and passes each reply's top image URLs to Earn_Fragment.showBanner. createView builds the
 * list and adapter, and initViews calls refresh(). The adapter's load-more footer calls
 * onLoadMore(). Both paths end in loadData, which posts the request built by buildParams. On a
 * refresh while BaseApplication.gushou_1 is false, the last saved reply in earn_1.txt is also read
 * and shown until the network reply arrives. All list state is static, so refresh() and every
 * callback act on the view and adapter that createView built last.
 */
package com.example.wby.facaizhu.fragment.earn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.earn.EarnDetail_Activity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.FileCache;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;

public class PageFragment_v0_gs extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Static and shared by all instances and by the static refresh(), so createView must have run
     * before refresh() or any callback dereferences them.
     */
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    private static int page;
    /**
     * Set to 1 when the cache read starts and never reset here, so earn_1.txt is read at most once
     * per process.
     */
    private static int listenStarted = 0;
    private static int pageNumber=1;
    private static HashMap<String,Object> params=new HashMap<>();
    /**
     * Stays true until a network reply succeeds; the cache callback checks it so that a late cache
     * read cannot replace rows that came from the server.
     */
    private static Boolean listenEnabled=true;
    private boolean isFirstLoad = true;

    /**
     * Resets paging to page 1 and uses loadType 1, which replaces the list and the saved cache on
     * success.
     */
    public static void refresh(){
        pageNumber =1;
        loadData(1);
    }

    /**
     * loadType 1 is a full refresh and 0 is the next page; both post the same request and differ
     * only in the clear-and-cache step and in the failure rollback.
     */
    private static void loadData(final int loadType){


        // Used both to read the saved reply and, after a successful refresh, to rewrite it.
        final FileCache fileCache=new FileCache("\\earn_1.txt");
        //固收监听
        if(loadType==1&&!BaseApplication.gushou_1&&listenStarted==0){
            listenStarted=1;
            fileCache.load(new FileCache.Callback2(){

                @Override
                public void onResult(final String data) {
                    Logger.info("devtag","固收1监听咯："+data);
                    // The adapter work is posted through AppUtil.getHandler() instead of running
                    // directly inside the FileCache callback.
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Skips a null or empty cache, and any cache that arrives after
                            // onSuccess has set listenEnabled to false.
                            if(data!=null&&!"".equals(data)&&listenEnabled){
                                earn_bean earnBean=JsonUtil.parseJson(data,earn_bean.class);
                                Earn_Fragment.showBanner(earnBean.getTopImg().getHdUrl(),earnBean.getTopImg().getTitleUrl());
                                adapter.clear();
                                adapter.addAll(earnBean.getProduct());
                                adapter.notifyDataSetChanged();

                                // Leaves the spinner on, because these rows come from the cache
                                // while the request is still pending.
                                recyclerView.setRefreshing(true);
                            }
                        }
                    });
                }



            });
        }

        // buildParams() reads pageNumber at call time, so onLoadMore() must increment it before
        // calling loadData(0).
        HttpUtils.getInstance().postParameters("/Views/fixedProducts", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // The list stays as it was; a failed next page is asked for again on the next load.
                if(loadType==0){
                    // Example: refresh sets page 1, onLoadMore makes it 2, and a failure here
                    // returns it to 1 so that the next onLoadMore asks for page 2 again.
                    pageNumber--;
                }
                // Also turns off a spinner that the cache path left on.
                recyclerView.setRefreshing(false);
            }
            @Override
            public void onSuccess(String data) {
                Logger.info("devtag","固收1返回+"+data);

                // Marks this tab as loaded, so later refreshes skip the cache read; clearing
                // listenEnabled drops any cache rendering still pending.
                BaseApplication.gushou_1 = true;
                listenEnabled=false;
                earn_bean earnBean=JsonUtil.parseJson(data,earn_bean.class);
                Earn_Fragment.showBanner(earnBean.getTopImg().getHdUrl(),earnBean.getTopImg().getTitleUrl());
                // Only a full refresh (loadType 1) calls adapter.clear() and rewrites earn_1.txt.
                // Paging with loadType 0 adds the page without touching the cache.
                if(loadType==1){
                    adapter.clear();
                    //将数据写入本地缓存
                    fileCache.writeCache(data,"\\earn_1.txt");
                }
                // After clear() the list holds only page 1; on a page load the new rows are
                // appended after the earlier ones.
                adapter.addAll(earnBean.getProduct());
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
            }

        });
    }

    /**
     * Reuses the shared map, cleared first. Example: after refresh and two onLoadMore() calls, currentPage
     * is "3", and with pageSize "8" that asks for items 17 to 24. type "0" picks this tab's
     * products.
     */
    private static HashMap buildParams(){
        params.clear();
        params.put("pageSize","8");
        params.put("currentPage",pageNumber+"");
        params.put("type","0");
        return params;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ARG_PAGE must be present in the arguments; page is used only in log lines.
        page=getArguments().getInt("ARG_PAGE");
        recyclerView=(EasyRecyclerView)AppUtil.inflateView(R.layout.earn_easyrecyclerview0);
        recyclerView.setLayoutManager( new LinearLayoutManager(AppUtil.getContext()));
        recyclerView.setRefreshingColorResources( R.color.blue);

        adapter=new recycler_Adapter(1);
        // Sets view_more as the footer and this fragment as the listener that triggers
        // onLoadMore().
        adapter.setMore(R.layout.view_more,this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(final int position) {
                //根据点击的position获得出对应的bean实体对象
                if(adapter.getItem(position)!=null){
                    earn_bean.ProductBean productBean = (earn_bean.ProductBean) adapter.getItem(position);
                    // Only status "1" shows the toast; any other status, null included, opens
                    // EarnDetail_Activity with the bean under the "bean" extra.
                    if("1".equals(productBean.getProductStatus())){//已售罄
                        ToastUtil.show("该产品已售罄");
                    }else {
                        //跳转到详情页面
                        Intent intent=new Intent();
                        intent.putExtra("bean", productBean);
                        intent.setClass(AppUtil.getContext(),EarnDetail_Activity.class);
                        startActivity(intent);
                    }

                }


            }
        });

        Logger.debug("devtag","视图"+page);
        recyclerView.setAdapterWithProgress(adapter);
        return recyclerView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Starts the first full load after createView has set the static view and adapter that
        // loadData uses.
        refresh();
        Logger.debug("devtag","数据"+page);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page with loadType 0, which skips adapter.clear() and the cache write.
        pageNumber++;
        loadData(0);
    }

}
