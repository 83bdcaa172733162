/*
 * Shows the user's asset split: total, available cash and invested amount as text, plus a ring
 * chart of invested amount against cash. readUserInfo copies the amounts from the "bean" argument
 * into string fields and draws the chart. initViews then formats those strings. When the bean is
 * absent the strings stay "0" and the chart is not drawn. Amounts are in hundredths and are shown
 * divided by 100 to two decimals.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.homepage_login_beanv2;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.autofittextview.AutofitTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 资产页面资产标签
 */
public class AssetsZcFragment extends BaseFragment {
	View rootView;
	private PieChartView pieChart;
	private PieChartData pieData;

	private AutofitTextView allText;
	private AutofitTextView cashText;
	private AutofitTextView investText;

	private homepage_login_beanv2.UsersInfoBean usersInfo;

	private BigDecimal hundred = new BigDecimal(100);

	/**
	 * Amounts in hundredths, held as decimal strings; the "0" defaults are what initViews prints,
	 * as 0.00, when no bean was passed.
	 */
	private String allMoney = "0";
	private String freezeMoney = "0";
	private String freezeWant = "0";
	private String leftMoney = "0";
	private String investMoney = "0";

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.assets_v2_zc_layout, null);
		pieChart = (PieChartView) rootView.findViewById(R.id.pcv_chart);
		allText = (AutofitTextView) rootView.findViewById(R.id.tv_zc_all);
		cashText = (AutofitTextView) rootView.findViewById(R.id.tv_zc_cash);
		investText = (AutofitTextView) rootView.findViewById(R.id.tv_zc_invs);
		return rootView;
	}

	@Override
	public void initViews(View rootView, Bundle savedInstanceState) {
		readUserInfo();
		// Must run after readUserInfo so the fields hold the bean's values; for example 250000
		// prints as 2500.00.
		allText.setText(new BigDecimal(allMoney).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN)+"");
		cashText.setText(new BigDecimal(leftMoney).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN)+"");
		investText.setText(new BigDecimal(investMoney).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN)+"");
	}

	private void readUserInfo(){
		usersInfo = getArguments().getParcelable("bean");
		if (usersInfo != null) {
			allMoney = String.valueOf(usersInfo.getTotalMoney());
			freezeMoney = String.valueOf(usersInfo.getFreezeMoney());
			freezeWant = String.valueOf(usersInfo.getFreezeMoneyWant());
			leftMoney = String.valueOf(usersInfo.getLeftMoney());
			// The invested amount is the sum of the two frozen amounts, e.g. 30000 plus 20000
			// gives 50000.
			investMoney = String.valueOf(usersInfo.getFreezeMoneyWant()+usersInfo.getFreezeMoney());
			drawChart();
		}
	}

	private void drawChart(){
		// The chart is display-only: touch, zoom and container scroll handling are all switched
		// off.
		pieChart.setInteractive(false);
		pieChart.setZoomType(null);
		pieChart.setContainerScrollEnabled(false,null);
		List<SliceValue> values = new ArrayList<>();
		// With nothing invested and no cash, a single grey slice of value 1 fills the ring so it
		// is not drawn empty. Otherwise the slices are the raw amounts, so 50000 invested and
		// 150000 cash fill a quarter and three quarters.
		if (Long.valueOf(investMoney) == 0 && Long.valueOf(leftMoney) == 0){
			values.add(new SliceValue(1, Color.parseColor("#e4e4e4")));
		}else{
			values.add(new SliceValue(Long.valueOf(investMoney),Color.parseColor("#5495ff")));
			values.add(new SliceValue(Long.valueOf(leftMoney),Color.parseColor("#fba62e")));
		}

		pieData = new PieChartData(values);
		// The center circle covers 85 percent of the chart, leaving a thin ring.
		pieData.setCenterCircleScale(0.85f);
		pieData.setSlicesSpacing(0);
		pieData.setHasLabels(true);
		pieData.setHasCenterCircle(true);
		//设置中空区域颜色
		pieData.setCenterCircleColor(Color.parseColor("#4dffffff"));
		pieChart.setPieChartData(pieData);
	}

}
