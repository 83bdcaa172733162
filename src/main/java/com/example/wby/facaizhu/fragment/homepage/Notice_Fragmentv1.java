package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.homepage.Notice_Activity;
import com.example.wby.facaizhu.adapter.complex_recycler_Adapter;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.notice_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Public notice list with pages of 20 and type "0". Unlike the card lists, no username or
 * authorization is sent.
 */
public class Notice_Fragmentv1 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    private static EasyRecyclerView recyclerView;
    private static complex_recycler_Adapter adapter;
    private int currentPage;
    private String argKey;
    private HashMap params=new HashMap();
    private notice_bean notice;
    /**
     * load_type 1 is a refresh and 0 is load-more. It decides whether the unread count is set or
     * added to.
     */
    private void loadNotices(final int load_type) {
        HttpUtils.getInstance().postParameters("/Notice/getPublicNotice", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.log("dev", "公告" + result);
                notice = JsonUtil.parseJson(result, notice_bean.class);
                ArrayList mylist=new ArrayList();
                // alllength minus notreadlength is the count passed to Notice_Activity. Example: 5
                // notices, 2 of whose ids appear in the cache, give 3.
                int alllength=0;
                int notreadlength=0;
                // Flattens the list so each month string is followed by its notices. Example: two
                // months with 3 and 1 notices give 6 entries and alllength 4.
                for (int i = 0; i < notice.getInfo().size(); i++) {
                        mylist.add(notice.getInfo().get(i).getYearMonth());
                    for (int j = 0; j < notice.getInfo().get(i).getPublicNoticeOpenList().size(); j++) {
                        mylist.add(notice.getInfo().get(i).getPublicNoticeOpenList().get(j));
                        alllength++;
                        // This is a substring test on the cached "cacheid" string, so it counts
                        // any cached text that contains the id.
                        if ((BaseApplication.isLogin ? PrefsUtil.getString2("Facaicache", "cacheid", "") : PrefsUtil.getRawStringOr("Facaicache", "cacheid", "")).contains(notice.getInfo().get(i).getPublicNoticeOpenList().get(j).getId())) {
                            notreadlength++;
                        }
                    }
                }
                //下拉刷新，全清楚，然后+最新的
                if(load_type==0){Notice_Activity.addNoticeCount(alllength-notreadlength);}
                else {adapter.clear();Notice_Activity.setNoticeCount(alllength-notreadlength);}
                Logger.log("dev","长度："+mylist.size());
                adapter.addAll(mylist);
                adapter.notifyDataSetChanged();

            }
            @Override
            public void onFailure() {
            }
        });
    }
    /**
     * Cleared each call. Only paging and type are sent, with currentPage read at call time.
     */
    private HashMap buildParams() {
        params.clear();
        params.put("pageSize", "20");
        params.put("currentPage", "" + currentPage);
        params.put("type", "0");
        return params;
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        recyclerView = (EasyRecyclerView) View.inflate(AppUtil.getContext(), R.layout.earn_easyrecyclerview0, null);
        // Requires arguments, because a null from getArguments() throws.
        argKey = getArguments().getString("key");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        adapter = new complex_recycler_Adapter();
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
        // Loads page 1 once when views are set up.
        onRefresh();
    }

    @Override
        public void onRefresh() {
        // Set before the request so buildParams sends page 1.
        currentPage = 1;
        loadNotices(1);
    }

    @Override
    public void onLoadMore() {
        // Incremented first so the request fetches the next 20.
        currentPage++;
        loadNotices(0);
    }
}
