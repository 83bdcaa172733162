/*
 * Fills a list with products from /Views/fixedProducts using type "1", eight per request, and
 * passes the reply's top image URLs to Earn_Fragment.showBanner. The list and adapter are built in
 * onCreateView, and onViewCreated then calls refresh(). The footer calls onLoadMore() for later
 * pages. Both routes go through loadData and buildParams. While BaseApplication.gushou_2 is false,
 * the first refresh also reads earn_2.txt and shows the saved reply until the server answers.
 * Because the fields are static, refresh() and the callbacks always act on the most recently
 * created view and adapter.
 */
package com.example.wby.facaizhu.fragment.earn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.FileCache;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;

public class PageFragment_v1_gs extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Static and shared with the static refresh(), so onCreateView must assign these before any
     * load or callback uses them.
     */
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    private static HttpUtils httpUtils;
    private static int page;
    private static int pageNumber=1;
    /**
     * Set once the cache read begins and never cleared here, which limits the read to once per
     * process.
     */
    private static int listenStarted = 0;
    private static HashMap<String,Object> params=new HashMap<>();
    /**
     * Cleared on the first successful reply, so a cache callback that runs later leaves the list
     * alone.
     */
    private static Boolean listenEnabled=true;
    private boolean isFirstLoad = true;

    /**
     * Goes back to page 1 with loadType 1, which clears the list and rewrites earn_2.txt when the
     * reply succeeds.
     */
    public static void refresh(){
        pageNumber =1;
        loadData(1);
    }

    private static void loadData(final int loadType){

        // Reads the saved reply below and is written again after a successful refresh.
        final FileCache fileCache=new FileCache("\\earn_2.txt");
        //固收监听
        if(loadType==1&&!BaseApplication.gushou_2&&listenStarted==0){
            listenStarted=1;
            fileCache.load(new FileCache.Callback2(){

                @Override
                public void onResult(final String data) {
                    Logger.info("devtag","固收2监听咯："+data);
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Ignores an empty cache, or one that finishes after onSuccess has set
                            // listenEnabled to false.
                            if(data!=null&&!"".equals(data)&&listenEnabled){
                                earn_bean earnBean=JsonUtil.parseJson(data,earn_bean.class);
                                Earn_Fragment.showBanner(earnBean.getTopImg().getHdUrl(),earnBean.getTopImg().getTitleUrl());
                                adapter.clear();
                                adapter.addAll(earnBean.getProduct());
                                adapter.notifyDataSetChanged();

                                // Keeps the spinner running while the network request is still
                                // pending.
                                recyclerView.setRefreshing(true);
                            }
                        }
                    });
                }



            });
        }

        // The request body is built from pageNumber when this line runs, so onLoadMore() must
        // raise pageNumber before calling loadData(0).
        HttpUtils.getInstance().postParameters("/Views/fixedProducts", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // Keeps the rows already shown; a failed page load undoes the increment from onLoadMore().
                if(loadType==0&&pageNumber>1){
                    pageNumber--;
                }
                recyclerView.setRefreshing(false);
            }
            @Override
            public void onSuccess(String data) {
                Logger.info("devtag","固收2返回");

                // Records that this tab has loaded, so later refreshes skip the cache read.
                BaseApplication.gushou_2 = true;
                listenEnabled=false;
                earn_bean earnBean=JsonUtil.parseJson(data,earn_bean.class);
                Earn_Fragment.showBanner(earnBean.getTopImg().getHdUrl(),earnBean.getTopImg().getTitleUrl());
                // A full refresh (loadType 1) calls adapter.clear() and saves the reply to earn_2.txt.
                // A page load (loadType 0) only adds rows.
                if(loadType==1){
                    adapter.clear();
                    //将数据写入本地缓存
                    fileCache.writeCache(data,"\\earn_2.txt");
                }
                // After clear() only the new page remains; otherwise its rows are appended to the
                // list.
                adapter.addAll(earnBean.getProduct());
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
            }

        });
    }

    /**
     * Clears the shared map and refills it: eight items, currentPage from pageNumber, and type "1"
     * for this list's products.
     */
    private static HashMap buildParams(){
        params.clear();
        params.put("pageSize","8");
        params.put("currentPage",pageNumber+"");
        params.put("type","1");
        return params;
    }

    @Override
    public void onLoadMore() {
        // Loads the following page with loadType 0, so adapter.clear() and the cache write are
        // skipped.
        pageNumber++;
        loadData(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ARG_PAGE must be in the arguments; page is only logged.
        page=getArguments().getInt("ARG_PAGE");
        httpUtils= HttpUtils.getInstance();
        recyclerView=(EasyRecyclerView)AppUtil.inflateView(R.layout.earn_easyrecyclerview0);
        recyclerView.setLayoutManager( new LinearLayoutManager(AppUtil.getContext()));
        // setAdapterWithProgress below shows this layout until data arrives.
        recyclerView.setProgressView(R.layout.view_progress);
        recyclerView.setRefreshingColorResources( R.color.blue);

        adapter=new recycler_Adapter(1);
        // view_more becomes the footer, and this fragment's onLoadMore() handles the next page.
        adapter.setMore(R.layout.view_more,this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(final int position) {
                //根据点击的position获得出对应的bean实体对象
                if(adapter.getItem(position)!=null){
                    earn_bean.ProductBean productBean = (earn_bean.ProductBean) adapter.getItem(position);
                    // Status "1" only shows a toast; any other value, null included, opens
                    // EarnDetail_Activity with the bean.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads page 1 only after onCreateView has set the static view and adapter that loadData
        // needs.
        refresh();
    }

}
