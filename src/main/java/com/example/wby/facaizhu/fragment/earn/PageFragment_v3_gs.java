/*
 * Shows a paged list of products in a pull-to-refresh list, loaded by POSTing to
 * "/Views/fixedProducts" with type 3 and 8 items per page. On the first load the list is filled
 * from the "\\earn_4.txt" file cache and then replaced by the network response, which is written
 * back to that cache. The list, adapter, page counter and load flags are static, so every instance
 * and the static refresh() share them. onCreateView must run before refresh() or loadPage, because
 * it creates the recyclerView and adapter they use; onViewCreated then calls refresh().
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

public class PageFragment_v3_gs extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener{
	/**
	 * Assigned in onCreateView and used by the static refresh path and the network callbacks, so
	 * they point at the most recently created view.
	 */
	private static EasyRecyclerView recyclerView;
	private static recycler_Adapter adapter;
	/**
	 * Page sent as currentPage. onLoadMore increments it before requesting, and a failed append
	 * decrements it again.
	 */
	private static int pageNumber = 1;
	private static int pageArg;
	private static HashMap<String,Object> requestParams = new HashMap<>();
	/**
	 * Stays true until the first network success, so a cache read that finishes later cannot
	 * overwrite fresher network data.
	 */
	private static Boolean firstLoad = true;
	private static boolean firstLoadFailed = false;
	/**
	 * Goes from 0 to 1 once and never back, so the cache is read at most once while the class
	 * stays loaded.
	 */
	private static int listening = 0;
	private boolean loadMoreEnabled=true;


	public static void refresh(){
		pageNumber = 1;
		loadPage(1);
	}

	/**
	 * The argument is only a mode flag: 1 replaces the list and other values append. The page
	 * actually requested always comes from pageNumber through buildParams.
	 */
	private static void loadPage(final int page){
		final FileCache fileCache = new FileCache("\\earn_4.txt");
		// 首次加载时先用缓存的数据填充列表
		if(page == 1 && !BaseApplication.gushou_4 && listening==0){
			listening = 1;
			fileCache.load(new FileCache.Callback2() {
				@Override
				public void onResult(final String s) {
					Logger.info("wby","固收4监听咯："+s);
					// List and spinner changes are posted through AppUtil's handler rather than
					// made inside the cache callback.
					AppUtil.getHandler().post(new Runnable() {
						@Override
						public void run() {
							if(s != null && !s.isEmpty() && firstLoad){
								earn_bean b = JsonUtil.parseJson(s,earn_bean.class);
								Earn_Fragment.showBanner(b.getTopImg().getHdUrl(),b.getTopImg().getTitleUrl());
								adapter.clear();
								adapter.addAll(b.getProduct());
								adapter.notifyDataSetChanged();
								// The spinner keeps running while the network request is still
								// pending. onSuccess and onFailure stop it.
								recyclerView.setRefreshing(!firstLoadFailed);
							}
						}
					});
				}
			});
		}
		HttpUtils.getInstance().postParameters("/Views/fixedProducts",
				AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
					@Override
					public void onSuccess(String response) {
						Logger.info("wby","固收4返回");
						BaseApplication.gushou_4 = true;
						firstLoad = false;
						earn_bean bean = JsonUtil.parseJson(response,earn_bean.class);
						Earn_Fragment.showBanner(bean.getTopImg().getHdUrl(),bean.getTopImg().getTitleUrl());
						// Only a first-page response clears the list and is cached, so appended
						// pages never replace the cached first page.
						if(page==1){
							adapter.clear();
							fileCache.writeCache(response,"\\earn_4.txt");
						}
						adapter.addAll(bean.getProduct());
						adapter.notifyDataSetChanged();
						recyclerView.setRefreshing(false);
					}

					@Override
					public void onFailure() {
						firstLoadFailed = true;
						// Undoes the increment from onLoadMore. For example, load-more moves 2 to
						// 3, the request fails, and the counter returns to 2, so the next
						// load-more asks for page 3 again.
						if(page != 1 && pageNumber > 1){
							pageNumber--;
						}
						recyclerView.setRefreshing(false);
					}
				});
	}

	/**
	 * Refills the one shared map on every call. All values are strings, including currentPage.
	 */
	private static HashMap buildParams(){
		requestParams.clear();
		requestParams.put("pageSize", "8");
		requestParams.put("currentPage", pageNumber + "");
		requestParams.put("type","3");
		return requestParams;
	}

	@Override
	public void onLoadMore() {
		pageNumber++;
		// Passes 0 so the new page is appended rather than replacing the list.
		loadPage(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		Bundle args = getArguments();
		// pageArg is only used in log messages.
		pageArg = args.getInt("ARG_PAGE");
		recyclerView = (EasyRecyclerView) AppUtil.inflateView(R.layout.earn_easyrecyclerview0);
		recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
		recyclerView.setProgressView(R.layout.view_progress);
		recyclerView.setRefreshingColorResources(R.color.blue);
		adapter = new recycler_Adapter(1);
		adapter.setMore(R.layout.view_more, this);
		adapter.setOnItemClickListener( new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				if(adapter.getItem(position) != null){
					earn_bean.ProductBean bean = (earn_bean.ProductBean) adapter.getItem(position);
					// productStatus "1" means sold out, and only a toast is shown. Any other
					// status opens EarnDetail_Activity with the product as the "bean" extra.
					if("1".equals(bean.getProductStatus())){
						ToastUtil.show("该产品已售罄");
					}else{
						Intent intent = new Intent();
						intent.putExtra("bean",bean);
						intent.setClass(AppUtil.getContext(), EarnDetail_Activity.class);
						startActivity(intent);
					}
				}
			}
		});
		Logger.debug("wby","视图"+pageArg);
		recyclerView.setAdapterWithProgress(adapter);
		return recyclerView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refresh();
		Logger.debug("wby","数据"+pageArg);
	}
}
