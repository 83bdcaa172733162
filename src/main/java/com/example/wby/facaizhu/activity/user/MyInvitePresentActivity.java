/*
 * Shows the user's gift count and a paged list of gift cards, with pull-to-refresh and load-more.
 * onCreate wires up the views and the adapter, then requests page 1. onRefresh resets to page 1
 * and clears the adapter, while onLoadMore advances the page; both then call loadGifts. showGifts
 * flattens each response into the shared cards buffer and passes it to refreshUi, which appends it
 * to the adapter, so pages build up until a refresh clears them. The pageNumber field tracks the
 * last requested page and is stepped back when a later page fails.
 */
package com.example.wby.facaizhu.activity.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.adapter.GiftCardAdapter;
import com.example.wby.facaizhu.bean.DrawGiftBean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.view.MySwipeRefreshLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠送页面
 */

public class MyInvitePresentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener {
    ImageView btnBack;
    TextView tvDrawCount;
    EasyRecyclerView giftList;
    MySwipeRefreshLayout swipeRefresh;
    private GiftCardAdapter adapter;
    /**
     * Built the first time the empty view's link is tapped and reused after that; dialogView holds
     * its inflated content.
     */
    private AlertDialog rechargeDialog;//获取卡券方式弹窗
    private View dialogView;//弹窗布局
    /**
     * Page last requested; starts at 1 and is changed by onRefresh, onLoadMore and the failure
     * rollback in loadGifts.
     */
    private int pageNumber=1;
    /**
     * Per-response buffer: showGifts clears and refills it, so it holds only the latest page,
     * never the whole list.
     */
    List<Object> cards = new ArrayList<Object>();
    /**
     * Total shown in tvDrawCount; it keeps its previous value when a response carries no total.
     */
    Long drawCount=0L;


    /**
     * 组建赠送次数及赠送卡界面的请求参数
     * @param pageNumber 当前页数
     * @return 请求参数
     */
    private String buildRequestParams(int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", PrefsUtil.getString2("Facai", "username", ""));
        map.put("authorization", PrefsUtil.getString2("Facai", "authorization", ""));
        map.put("pageSize", 5 + "");
        map.put("currentPage", pageNumber + "");
        return AppUtil.mapToJsonString(map);
    }


    /**
     * 请求赠送卡和赠送次数
     */
    private void loadGifts(final int pageNumber) {
        HttpUtils.getInstance().postParameters("/html5/user/lucky_draw/log", buildRequestParams(pageNumber), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // On failure the spinner stops. For a later page the counter steps back so the
                // next load-more asks for the same page again: a failed page 3 leaves pageNumber
                // at 2 with the footer paused. A failed page 1 keeps the counter at 1.
                stopRefreshing();
                if (pageNumber > 1) {
                    MyInvitePresentActivity.this.pageNumber--;
                    adapter.pauseMore();
                }
            }

            @Override
            public void onSuccess(String response) {
                Logger.log("applog", response);
                // The parsed response goes straight to showGifts, which reads its total and its
                // three coupon lists.
                DrawGiftBean drawGiftBean = JsonUtil.parseJson(response, DrawGiftBean.class);
                showGifts(drawGiftBean);
            }
        });
    }
    /**
     * 显示赠送卡和赠送获得次数
     * @param drawGiftBean 请求服务器返回的数据
     */
    private void showGifts(DrawGiftBean drawGiftBean) {
        // Starts from an empty buffer so cards from the previous page are not appended a second
        // time.
        cards.clear();
        //获取总体的次数
        if (drawGiftBean.getAllCount()!=null){
            drawCount=drawGiftBean.getAllCount();
        }
        //获取现金券
        if (drawGiftBean.getCoupons()!=null){
            // Coupons are appended by kind, cash first, then capital, then interest, skipping null
            // entries; a response with two cash coupons and one interest coupon yields three cards
            // in that order.
            for (int i = 0; i < drawGiftBean.getCoupons().size(); i++) {
                if (drawGiftBean.getCoupons().get(i)!=null){
                    cards.add(drawGiftBean.getCoupons().get(i));
                }
            }
        }
        //获取本金券
        if (drawGiftBean.getCouponCapitals()!=null){

            for (int i = 0; i < drawGiftBean.getCouponCapitals().size(); i++) {
                if (drawGiftBean.getCouponCapitals().get(i)!=null){
                    cards.add(drawGiftBean.getCouponCapitals().get(i));
                }
            }
        }
        //获取加息券
        if (drawGiftBean.getCouponInterests()!=null){
            for (int i = 0; i < drawGiftBean.getCouponInterests().size(); i++) {
                if (drawGiftBean.getCouponInterests().get(i)!=null){
                    cards.add(drawGiftBean.getCouponInterests().get(i));
                }
            }
        }
        refreshUi();
    }
    /**
     * 创建说明获取卡券方式的弹窗
     */
    private void showRuleDialog() {
        // Creates the dialog without content, because the caller sets dialogView and shows it. The
        // background is made transparent and outside taps do not close it, so only the OK button
        // dismisses it.
        rechargeDialog = new AlertDialog.Builder(this).create();
        Window window = rechargeDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        rechargeDialog.setCanceledOnTouchOutside(false);
        dialogView = AppUtil.inflateView(R.layout.waytogetcard_dialog);
        TextView tv1=(TextView)dialogView.findViewById(R.id.tv1);
        TextView tv2=(TextView)dialogView.findViewById(R.id.tv2);
        TextView tv3=(TextView)dialogView.findViewById(R.id.tv3);
        tv1.setText(Html.fromHtml("1、注册即送<font color='#ff5b45'>8888</font>元体验金"));
        tv2.setText(Html.fromHtml("2、首投最高可得<font color='#ff5b45'>6000</font>元本金券"));
        tv3.setText(Html.fromHtml("3、各类平台活动将<font color='#ff5b45'>不定期赠送</font>本金券、加息券奖励"));
        Button btnSure=(Button)dialogView.findViewById(R.id.ok);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
            }
        });
    }

    /**
     * 空页面
     */
    private View createEmptyView() {
        // Set as the list's empty view in onCreate. The link text inside starts hidden; its click
        // handler builds the rule dialog on first use, then attaches the content and shows it.
        View emptyView = AppUtil.inflateView(R.layout.homepage_mycard_unused_null);
        TextView tv = (TextView) emptyView.findViewById(R.id.dialog);
        tv.setVisibility(View.GONE);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rechargeDialog == null) {
                    showRuleDialog();
                }
                rechargeDialog.setView(dialogView);
                rechargeDialog.show();
                // The 280dp window width is applied after show(), once the dialog's window exists
                // on screen.
                rechargeDialog.getWindow().setLayout(AppUtil.dpToPx(280), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        return emptyView;
    }

    /**
     * 刷新界面
     */
    private void refreshUi() {
        // Appends rather than replaces: the adapter keeps earlier pages, and only onRefresh clears
        // it.
        stopRefreshing();
        tvDrawCount.setText(drawCount+"");
        adapter.addAll(cards);
        adapter.notifyDataSetChanged();
    }
    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // The reset is posted to the view's queue and done only while a refresh indicator is
        // showing, so calls after a load-more leave the layout untouched.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }
    /**
     * 下拉刷新处理方法
     */
    @Override
    public void onRefresh() {
        // Resets to the first page and empties the adapter before the request, so the refreshed
        // page 1 replaces every loaded page.
        pageNumber=1;
        adapter.clear();
        loadGifts(pageNumber);
    }
    /**
     * 上拉加载处理方法
     */
    @Override
    public void onLoadMore() {
        // Advances before requesting; loadGifts steps it back if that page fails.
        pageNumber++;
        Logger.log("applog","pageNumber:"+pageNumber);
        loadGifts(pageNumber);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener in onCreate, so any click here acts
        // as back.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_present_layout);
        //获取控件
        btnBack = (ImageView) findViewById(R.id.btn_back);
        tvDrawCount = (TextView) findViewById(R.id.tv_draw_count);
        giftList = (EasyRecyclerView) findViewById(R.id.rcv_my_gift);
        swipeRefresh = (MySwipeRefreshLayout) findViewById(R.id.srl_my_gift);
        //设置监听和适配器
        btnBack.setOnClickListener(this);
        adapter = new GiftCardAdapter(this);
        // The load-more footer calls onLoadMore on this activity when the list reaches its end.
        adapter.setMore(R.layout.view_more, this);//加载中效果
        adapter.setNoMore(R.layout.view_nomore);//加载到底效果
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.blue);
        giftList.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));//设置以线性方式显示列表
        //设置为空的显示页面
        giftList.setEmptyView(createEmptyView());

        giftList.setAdapterWithProgress(adapter);
        // Initial request for page 1, made after the adapter and the empty view are attached.
        loadGifts(pageNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
