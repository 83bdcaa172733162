/*
 * Lists products from /Views/fixedProducts with type "2", eight per request, and passes each
 * reply's top image URLs to Earn_Fragment.showBanner. onCreateView builds the list and adapter,
 * and onViewCreated starts the first refresh(). The load-more footer calls onLoadMore() for later
 * pages, and every load goes through loadData and buildParams. On a refresh while
 * BaseApplication.gushou_3 is false, earn_3.txt is read once and its saved reply is shown until
 * the server replies or fails. Static fields hold all list state, so refresh() and the callbacks
 * use whichever view onCreateView built last.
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

public class PageFragment_v2_gs extends Fragment  implements RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Static and shared with the static refresh(), so onCreateView must set them before any load
     * or callback dereferences them.
     */
    private static EasyRecyclerView recyclerView;
    private static recycler_Adapter adapter;
    private static int page;
    private static int pageNumber=1;
    private static HashMap<String,Object> params=new HashMap<>();
    /**
     * Cleared on success and also on failure, after which a pending cache read is not shown.
     */
    private static Boolean listenEnabled=true;
    /**
     * Becomes 1 when the cache read starts and is never reset here, so the read happens once per
     * process.
     */
    private static int listenStarted = 0;
    private boolean isFirstLoad = true;

    /**
     * Resets to page 1 with loadType 1, so a success clears the list and rewrites earn_3.txt.
     */
    public static void refresh(){
        pageNumber =1;
        loadData(1);
    }

    private static void loadData(final int loadType){

        final FileCache fileCache=new FileCache("\\earn_3.txt");
        //固收监听
        if(loadType==1&&!BaseApplication.gushou_3&&listenStarted==0){
            listenStarted=1;
            fileCache.load(new FileCache.Callback2(){

                @Override
                public void onResult(final String data) {
                    Logger.info("devtag","固收3监听咯："+data);
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Skips an empty cache, or one that finishes after a reply or a
                            // failure has cleared listenEnabled.
                            if(data!=null&&!"".equals(data)&&listenEnabled){
                                earn_bean earnBean=JsonUtil.parseJson(data,earn_bean.class);
                                Earn_Fragment.showBanner(earnBean.getTopImg().getHdUrl(),earnBean.getTopImg().getTitleUrl());
                                adapter.clear();
                                adapter.addAll(earnBean.getProduct());
                                adapter.notifyDataSetChanged();

                                // Leaves the spinner on while the request is still outstanding.
                                recyclerView.setRefreshing(true);
                            }
                        }
                    });
                }



            });
        }

        // pageNumber is read into the body at this point, so onLoadMore() must increment it before
        // calling loadData(0).
        HttpUtils.getInstance().postParameters("/Views/fixedProducts", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // Rows shown so far remain; a failed load-more page is asked for again next time.
                if(loadType==0){
                    // Example: page 2 fails and pageNumber returns to 1, so the next onLoadMore
                    // requests page 2 again.
                    pageNumber--;
                }
                // A failure leaves gushou_3 false but still stops a later cache read from filling
                // the list.
                listenEnabled=false;
                recyclerView.setRefreshing(false);
            }
            @Override
            public void onSuccess(String data) {
                Logger.info("devtag","固收3返回");

                // Marks this tab as loaded, so later refreshes skip the cache read.
                BaseApplication.gushou_3 = true;
                listenEnabled=false;
                earn_bean earnBean=JsonUtil.parseJson(data,earn_bean.class);
                Earn_Fragment.showBanner(earnBean.getTopImg().getHdUrl(),earnBean.getTopImg().getTitleUrl());
                // With loadType 1 the reply goes through adapter.clear() and is saved to earn_3.txt.
                // With loadType 0 it is only added.
                if(loadType==1){
                    adapter.clear();
                    //将数据写入本地缓存
                    fileCache.writeCache(data,"\\earn_3.txt");
                }
                // A refresh leaves only page 1 after clear(); a page load appends its rows to the
                // rows already shown.
                adapter.addAll(earnBean.getProduct());
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
            }

        });
    }

    /**
     * Clears and refills the shared map with eight per page, the current pageNumber, and type "2"
     * for this tab.
     */
    private static HashMap buildParams(){
        params.clear();
        params.put("pageSize","8");
        params.put("currentPage",pageNumber+"");
        params.put("type","2");
        return params;
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page with loadType 0, so adapter.clear() and the cache write are skipped.
        pageNumber++;
        loadData(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ARG_PAGE must be in the arguments; page is used only in logs.
        page=getArguments().getInt("ARG_PAGE");
        recyclerView=(EasyRecyclerView)AppUtil.inflateView(R.layout.earn_easyrecyclerview0);
        recyclerView.setLayoutManager( new LinearLayoutManager(AppUtil.getContext()));
        recyclerView.setProgressView(R.layout.view_progress);
        recyclerView.setRefreshingColorResources( R.color.blue);

        adapter=new recycler_Adapter(1);
        // Makes view_more the footer and wires its trigger to this fragment's onLoadMore().
        adapter.setMore(R.layout.view_more,this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(final int position) {
                //根据点击的position获得出对应的bean实体对象
                if(adapter.getItem(position)!=null){
                    earn_bean.ProductBean productBean = (earn_bean.ProductBean) adapter.getItem(position);
                    // A sold-out status of "1" only shows a toast; any other value, null included,
                    // opens EarnDetail_Activity with the bean.
                    if("1".equals(productBean.getProductStatus())){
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
        // Runs after onCreateView has set the static view and adapter that loadData uses.
        refresh();
        Logger.debug("devtag","数据"+page);
    }

}
