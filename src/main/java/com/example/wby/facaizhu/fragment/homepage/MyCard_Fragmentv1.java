/*
 * Shows one tab of the user's cards as a paged, pull-to-refresh list from the /User/getCoupons
 * endpoint, sending request type "0". onStart and swipe-to-refresh call onRefresh, which resets
 * currentPage to 1 and loads in mode 1. Reaching the list footer calls onLoadMore, which advances
 * currentPage and loads in mode 0. buildParams reads currentPage when the request is built, so
 * each handler sets the page before calling loadCoupons. Each reply is flattened into one mixed
 * list for complex_card_Adapter, and the empty view links to a dialog built on first use.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.adapter.complex_card_Adapter;
import com.example.wby.facaizhu.bean.card_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCard_Fragmentv1 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    private EasyRecyclerView recyclerView;
    private complex_card_Adapter adapter;
    /**
     * Page number sent to the server: 0 until the first onRefresh sets it to 1, raised by each
     * load-more and lowered again when that load fails.
     */
    private int currentPage;
    /**
     * One map is reused for every request; buildParams clears and refills it, so it holds only the
     * latest call's values.
     */
    private HashMap params=new HashMap();
    /**
     * Both stay null until the empty view's link is first tapped; createDialog fills them and they
     * are reused on every later tap.
     */
    private AlertDialog dialog;
    private View dialogView;

    /**
     * mode 1 is a first-page refresh and runs the extra first-page steps; load-more passes 0 and
     * only appends. onFailure stops the indicators and steps a load-more page back, so on error the
     * list keeps what it already shows.
     */
    private void loadCoupons(final int mode) {
        HttpUtils.getInstance().postParameters("/User/getCoupons", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.log("dev", "result固收记录" + result);
                card_bean bean = JsonUtil.parseJson(result, card_bean.class);
                Logger.log("dev","1："+bean.getBuy_freshman_product());
                // Items go in a fixed order: the optional placeholder, then getCoupon,
                // getCouponInterests and getCoupon_capital. For example, a refresh with flag 0,
                // two coupons, one interest coupon and no capital coupons gives [0, c1, c2, i1].
                ArrayList mixedlist=new ArrayList();
                // Only a first-page load decides the empty view and the leading Integer 0
                // placeholder (added when the flag is 0), so the placeholder sits once at the top
                // and never appears in later pages.
                if(mode==1){
                    // Clearing only in mode 1 keeps earlier pages when load-more appends, and
                    // stops a refresh from doubling the list.
                    adapter.clear();
                    //第一次刷新判断空界面
                    if(bean.getBuy_freshman_product()==1&&bean.getCouponInterests().size()==0&&bean.getCoupon().size()==0){
                        // The empty view is chosen only when the flag is 1 and both getCoupon and
                        // getCouponInterests are empty; getCoupon_capital does not enter this
                        // check.
                        recyclerView.showEmpty();
                    }
                    //手动添加占位数据
                    if(bean.getBuy_freshman_product()==0){mixedlist.add(0);}
                }
                if (bean.getCoupon().size() > 0) {
                    for (int i = 0; i < bean.getCoupon().size(); i++) {
                        mixedlist.add(bean.getCoupon().get(i));
                    }
                }
                if (bean.getCouponInterests().size() > 0) {
                    for (int i = 0; i < bean.getCouponInterests().size(); i++) {
                        mixedlist.add(bean.getCouponInterests().get(i));
                    }
                }
                if (bean.getCoupon_capital().size() > 0) {
                    for (int i = 0; i < bean.getCoupon_capital().size(); i++) {
                        mixedlist.add(bean.getCoupon_capital().get(i));
                    }
                }
                // The page's items are appended after the existing ones, then the whole list is
                // redrawn.
                adapter.addAll(mixedlist);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure() {
                if(mode==1){
                    recyclerView.setRefreshing(false);
                }else{
                    // Undoes onLoadMore's increment so the next load-more asks for the same page
                    // again: if page 3 fails, currentPage returns to 2 and the retry sends 3.
                    currentPage--;
                    // Puts the load-more footer into its paused state instead of requesting again
                    // right away.
                    adapter.pauseMore();
                }
            }
        });
    }
    /**
     * Builds the request body from the stored username and authorization and the current page,
     * with pageSize fixed at 10 and type "0"; the sibling tabs send "2" and "3" to the same
     * endpoint.
     */
    private HashMap buildParams() {
        params.clear();
        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        params.put("pageSize", "10");
        params.put("currentPage", "" + currentPage);
        params.put("type", "0");
        return params;
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments().getString("key");
        recyclerView = (EasyRecyclerView) View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);
        getArguments().getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        // The first argument differs per tab (1 here). setMore registers this fragment as the
        // load-more listener, and setNoMore supplies the end-of-list footer.
        adapter = new complex_card_Adapter(1,getActivity());
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // 设置列表无记录界面
        View view= AppUtil.inflateView(R.layout.homepage_mycard_unused_null);
        //设置点击事件
        TextView tv=(TextView) view.findViewById(R.id.dialog);
        // Html.fromHtml renders the prompt underlined so it reads as a link.
        tv.setText(Html.fromHtml("<font><u>"+"戳这里了解卡券获取方式"+"</u></font>"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap only, so dialog and dialogView are non-null
                // on the following lines.
                if(dialog==null){createDialog();}
                dialog.setView(dialogView);
                dialog.show();
                // Sets the width to 280dp converted to pixels and lets the height wrap the
                // content; it runs after show() so the size applies to the window being shown.
                dialog.getWindow().setLayout(AppUtil.dpToPx(280),  ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        recyclerView.setEmptyView(view);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setAdapterWithProgress(adapter);
        return recyclerView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {}

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadCoupons(1);
    }
    @Override
    public void onStart() {
        Logger.print("dev", "未使用的start了哦");
        super.onStart();
       // Refreshing on every start reloads page 1 whenever the fragment starts again, replacing
       // pages loaded by scrolling.
       onRefresh();
    }
    @Override
    public void onLoadMore() {
        // The page is raised before the request because buildParams reads it at that moment.
        currentPage++;
        loadCoupons(0);
    }

    private void createDialog() {
        dialog = new AlertDialog.Builder(getActivity()).create();
        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(R.color.trans);
        //点击外部界面不消失
        dialog.setCanceledOnTouchOutside(false);
        dialogView = AppUtil.inflateView(R.layout.waytogetcard_dialog);
        TextView tv1 = (TextView) dialogView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) dialogView.findViewById(R.id.tv2);
        TextView tv3 = (TextView) dialogView.findViewById(R.id.tv3);
        tv1.setText(Html.fromHtml("1、注册即送<font color='#ff5b45'>8888</font>元体验金"));
        tv2.setText(Html.fromHtml("2、首投最高可得<font color='#ff5b45'>6000</font>元本金券"));
        tv3.setText(Html.fromHtml("3、各类平台活动将<font color='#ff5b45'>不定期赠送</font>本金券、加息券奖励"));
        Button ok= (Button) dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok only hides the dialog; the instance stays in the field and is shown again on
                // the next tap.
                dialog.dismiss();
            }
        });
    }

}
