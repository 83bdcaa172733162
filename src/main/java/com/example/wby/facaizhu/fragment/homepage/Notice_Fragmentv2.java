package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.homepage.Notice_Activity;
import com.example.wby.facaizhu.adapter.complex_recycler_Adapterv2;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.notice_mess_bean;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Notice_Fragmentv2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    public Notice_Fragmentv2() {
    }

    private static EasyRecyclerView recyclerView;
    private static complex_recycler_Adapterv2 adapter;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String key;
    private HashMap params = new HashMap();
    private int page;
    private String signTimeText;
    private long signTime;
    private String signDate;

    /**************************************************************************************************
     * 操作方法
     **************************************************************************************************/
    /**
     * 获取推送消息数据
     */
    private void loadPushMessages(final int i) {
        HttpUtils.getInstance().postParameters("/Notice/getPushMessage", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                Logger.debug("wby", "推送" + json);
                notice_mess_bean bean = JsonUtil.parseJson(json, notice_mess_bean.class);
                ArrayList mstr = new ArrayList();
                int m=0;//一共
                int n=0;//已读
                for (int i1 = 0; i1 < bean.getInfo().size(); i1++) {
                    mstr.add(bean.getInfo().get(i1).getYearMonth());
                    for (int j = 0; j < bean.getInfo().get(i1).getPushMessageOpenList().size(); j++) {
                        mstr.add(bean.getInfo().get(i1).getPushMessageOpenList().get(j));
                        m++;
                        if ((BaseApplication.isLogin ? PrefsUtil.getString2("Facaicache","cacheid2","") : PrefsUtil.getRawStringOr("Facaicache","cacheid2","")).contains(String.valueOf(bean.getInfo().get(i1).getPushMessageOpenList().get(j).getId()))){
                            n++;
                        }
                    }
                }
                if (i==0){
                    Notice_Activity.addMessageCount(m-n);
                }else {
                    adapter.clear();
                    Notice_Activity.setMessageCount(m-n);
                }
                Logger.debug("wby", "长度：" + mstr.size());

                adapter.addAll(mstr);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure() {
            }
        });
    }
    /**************************************************************************************************
     * Map
     **************************************************************************************************/
    private HashMap buildParams() {
        params.clear();
        params.put("pageSize", "20");
        params.put("currentPage", page + "");
        params.put("type", "0");
        return params;
    }

    /**************************************************************************************************
     * 生命周期
     **************************************************************************************************/
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (BaseApplication.isLogin){
            signTimeText = PrefsUtil.getString2("Facai", "signtime", System.currentTimeMillis() + "");
        }else {
            signTimeText = PrefsUtil.getRawStringOr("Facai", "signtime", System.currentTimeMillis() + "");
            if ((System.currentTimeMillis() + "").equals(signTimeText)) {
                PrefsUtil.putRawString("Facai", "signtime", signTimeText);
            }
        }
        signTime = Long.valueOf(signTimeText);
        signDate = dateFormat.format(Long.valueOf(signTime));
        recyclerView = (EasyRecyclerView) View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);

        key = getArguments().getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        adapter = new complex_recycler_Adapterv2();
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        DividerDecoration itemDecoration = new DividerDecoration(AppUtil.getColor2(R.color.line), 1);
        itemDecoration.setDrawLastItem(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setAdapterWithProgress(adapter);


        return recyclerView;
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        onRefresh();


    }

    @Override
    public void onLoadMore() {
        page++;
        loadPushMessages(0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPushMessages(1);

    }
}
