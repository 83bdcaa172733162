/*
 * Loads the discover reply, takes its financialAdvisorys array and shows each entry as a news row
 * in a pull-to-refresh list. onCreate sets up the list and then calls onRefresh directly for the
 * first load, and every later pull calls onRefresh again, so both go through the same request and
 * parsing. A successful reply replaces the whole list, while a failed request only stops the
 * refresh spinner.
 */
package com.example.wby.facaizhu.activity.discover;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.bean.news_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 理财资讯列表: the financialAdvisorys of the discover reply, each row opening its detail.
 */
public class News_Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private recycler_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ((ImageView) findViewById(R.id.news_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = (EasyRecyclerView) findViewById(R.id.news_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        // Type 3 makes recycler_Adapter create a news row holder for every position.
        adapter = new recycler_Adapter(3);
        // A divider 1 unit thick in the line color, which setDrawLastItem(false) leaves out below
        // the last row.
        DividerDecoration itemDecoration = new DividerDecoration(AppUtil.getColor2(R.color.line), 1);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(R.color.blue);
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Posts to /Views/discover with an empty parameter string; the callback below parses the
        // reply and updates the list.
        HttpUtils.getInstance().postParameters("/Views/discover", "", new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                news_bean news = null;
                try {
                    // The news rows have the shape of news_bean.InfoBean.
                    JSONArray list = new JSONObject(data).getJSONArray("financialAdvisorys");
                    // Wraps the array as {"info": [...]} so JsonUtil can map it onto news_bean,
                    // whose info field holds the rows; for example a reply
                    // {"financialAdvisorys":[a,b]} becomes {"info":[a,b]}.
                    news = JsonUtil.parseJson("{\"info\":" + list + "}", news_bean.class);
                } catch (JSONException e) {
                    // A missing or non-array financialAdvisorys ends up here, leaving news null,
                    // so the list below is cleared and left empty.
                    Logger.log("wby", "资讯解析出错" + e);
                }
                // Clearing before adding makes each refresh replace the rows rather than append a
                // second copy of them.
                adapter.clear();
                // Guards both the parse failure above and a parsed result without an info list.
                if (news != null && news.getInfo() != null) {
                    adapter.addAll(news.getInfo());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                recyclerView.setRefreshing(false);
            }
        });
    }
}
