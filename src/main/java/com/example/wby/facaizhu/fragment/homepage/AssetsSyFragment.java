/*
 * Shows the signed-in investor's profit history as a paged list, below a header with cumulative
 * profit and today's date. initViews fills the header from the "bean" argument, clears the rows
 * and requests page 1. Each successful response is parsed and appended to both openList and the
 * adapter. Reaching the list footer calls onLoadMore, which advances the shared static pageIndex
 * and requests that page; a failed request steps the counter back, so the next load-more asks for
 * that page again. Amounts arrive in hundredths and are shown divided by 100 to two decimals.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.bean.InvestorBean;
import com.example.wby.facaizhu.bean.homepage_login_beanv2;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资产页面收益标签
 */
public class AssetsSyFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener{
	View rootView;
	private TextView totalProfitText;
	private TextView dateText;
	private EasyRecyclerView recyclerView;
	AssetsSyAdapter adapter;

	/**
	 * Every profit row received since the last initViews, kept in arrival order alongside the
	 * adapter's own copy.
	 */
	private ArrayList<InvestorBean.InvestorOpenBean> openList = new ArrayList<>();
	private InvestorBean investorBean;
	private homepage_login_beanv2.UsersInfoBean usersInfo;

	/**
	 * Divisor that turns amounts kept in hundredths into display units, e.g. 12345 becomes 123.45.
	 */
	private BigDecimal hundred = new BigDecimal(100);
	/**
	 * Number of the page last requested. It is static, so all instances of this fragment share one
	 * counter; initViews sets it back to 1.
	 */
	public static int pageIndex = 1;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.assets_v2_sy_layout, null);
		totalProfitText = (TextView) rootView.findViewById(R.id.tv_assets_leijiEarn);
		dateText = (TextView) rootView.findViewById(R.id.tv_assets_datatime);
		recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.rcv_assets_sy);
		adapter = new AssetsSyAdapter();
		// Registers this fragment as the load-more listener, so reaching the view_more footer
		// calls onLoadMore; view_nomore is the footer for the no-more state.
		adapter.setMore(R.layout.view_more, this);
		adapter.setNoMore(R.layout.view_nomore);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setRefreshingColorResources(R.color.blue);
		recyclerView.setAdapterWithProgress(adapter);
		return rootView;
	}

	@Override
	public void initViews(View rootView, Bundle savedInstanceState) {
		bindHeader();
		openList.clear();
		// The counter is reset before the first request so later onLoadMore increments start again
		// from page 1, even if another instance moved the shared counter.
		pageIndex = 1;
		requestProfits(1);
	}

	private void bindHeader(){
		// Requires arguments to be set; a missing "bean" entry yields null and both header texts
		// fall back to "--".
		usersInfo = getArguments().getParcelable("bean");
		if (usersInfo != null) {
			// setScale(2) pads to two decimals, so a total of 5000 hundredths shows as 50.00.
			totalProfitText.setText(new BigDecimal(usersInfo.getTotalProfit()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN)+"");
			// The date shown is the device's current date, not one taken from the bean.
			dateText.setText(formatDate(System.currentTimeMillis()));
		}else{
			totalProfitText.setText("--");
			dateText.setText("--");
		}
	}

	/**
	 * Formats epoch milliseconds as year, month and day in the device's default time zone, each
	 * followed by its Chinese unit character.
	 */
	private String formatDate(Long miles){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		return simpleDateFormat.format(new Date(miles));
	}

	/*
	 * 向服务器获取列表
	 */
	private void requestProfits(int pageIndex) {
		// Request body holds credentials read from secure prefs, a fixed page size of 20 and the
		// 1-based page number, all as strings, serialized to JSON.
		Map<String, Object> map = new HashMap<>();
		map.put("username", PrefsUtil.getSecureString("Facai", "username"));
		map.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
		map.put("pageSize", "20");
		map.put("currentPage", String.valueOf(pageIndex));
		HttpUtils.getInstance().postParameters("/User/getInvestorProfits", AppUtil.mapToJsonString(map), new HttpUtils.ResponseCallback() {
			@Override
			public void onSuccess(String result) {
				showProfits(result);
			}

			@Override
			public void onFailure() {
				// This refers to the shared static counter, not the parameter. Undoing the
				// increment leaves the counter on the last page that loaded, and it never goes
				// below 1.
				if (AssetsSyFragment.pageIndex > 1) {
					AssetsSyFragment.pageIndex--;
				}
				// Puts the load-more footer into its paused state instead of loading again at
				// once.
				adapter.pauseMore();

			}
		});

	}

	public void showProfits(String result){
		investorBean = JsonUtil.parseJson(result, InvestorBean.class);
		List<InvestorBean.InvestorOpenBean> o = investorBean.getInvestorsOpens();
		ArrayList<InvestorBean.InvestorOpenBean> sy = (ArrayList<InvestorBean.InvestorOpenBean>) o;
		// Rows are copied into openList one by one, then the same list is handed to the adapter,
		// so both grow together.
		if (sy.size() > 0){
			for(int i=0;i<sy.size();i++){
				openList.add(sy.get(i));
			}
		}
		adapter.addAll(sy);

	}

	// 加载下一页
	@Override
	public void onLoadMore() {
		// The counter is advanced before the request, so the first load-more after initViews asks
		// for page 2; onFailure steps it back.
		pageIndex++;
		requestProfits(pageIndex);
	}

	class AssetsSyAdapter extends RecyclerArrayAdapter<Object> {
		public AssetsSyAdapter () {
			super(AppUtil.getContext());
		}

		@Override
		public int getViewType(int position) {
			// Returns the default view type, so every row goes through the one holder below.
			return super.getViewType(position);
		}

		@Override
		public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
			// Each row, whatever its viewType, gets an AssetsSyViewHolder2.
			return new AssetsSyViewHolder2(parent);
		}

		class AssetsSyViewHolder2 extends BaseViewHolder <InvestorBean.InvestorOpenBean>{
			TextView dateText;
			TextView profitText;
			public AssetsSyViewHolder2(ViewGroup parent) {
				super(parent, R.layout.assets_v2_sy_item);
				dateText = (TextView) $(R.id.tv_zc_item_date);
				profitText = (TextView) $(R.id.tv_zc_item_sy);
			}

			// 显示结算日期和收益
			@Override
			public void setData(InvestorBean.InvestorOpenBean data) {
				super.setData(data);
				dateText.setText(formatDate(data.getClearTime()));
				// The profit of a settled investment is the settled amount minus the amount
				// invested, in hundredths: 105000 settled after investing 100000 shows 50.00.
				profitText.setText(new BigDecimal(data.getClearMoney() - data.getInMoney()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN)+"");
			}
		}
	}
}
