/*
 * Shows a product's purchase terms on one detail page. createView inflates the layout, caches its
 * views and reads the product from the fragment arguments under "bean". initViews then fills the
 * views from that product, so it must run after createView. Money fields arrive in fen and are
 * divided by 100 for yuan display, and the progress bar compares the total amount against the
 * remaining amount. Two tappable areas open the same image page in the webview activity.
 */
package com.example.wby.facaizhu.fragment.earn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.webview;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 产品详情
 */
public class EarnVertical1_Fragment extends BaseFragment {
    private View rootView;

    private TextView beginTimeView, timeView;
    private TextView text4View;
    private TextView leftView;
    private TextView typeView;
    private TextView percentView;
    private TextView tiView;
    private TextView payWayView,userView;

    private AutoRelativeLayout safeLayout;//安全保障
    private AutoLinearLayout hehLayout;
    private ProgressBar progressBar;//进度条

    /**
     * Product parcel read in createView; initViews does nothing when it is null, leaving the
     * layout's default texts.
     */
    private earn_bean.ProductBean product;

    /**
     * Shown for ordinary products; freshProLayout takes its place when the product is flagged "1",
     * and freshMaxView then carries the per-purchase limit.
     */
    private AutoRelativeLayout totalInvsLayout;
    private AutoLinearLayout freshProLayout;
    private TextView freshMaxView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.earn_detail_vertical1, null);
        beginTimeView = (TextView) rootView.findViewById(R.id.beagin);
        timeView = (TextView) rootView.findViewById(R.id.time);
        text4View = (TextView) rootView.findViewById(R.id.text4);
        leftView = (TextView) rootView.findViewById(R.id.left);
        typeView = (TextView) rootView.findViewById(R.id.type);
        percentView = (TextView) rootView.findViewById(R.id.percent);
        tiView = (TextView) rootView.findViewById(R.id.ti);
        payWayView = (TextView) rootView.findViewById(R.id.payway);
        userView = (TextView) rootView.findViewById(R.id.user);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        safeLayout = (AutoRelativeLayout) rootView.findViewById(R.id.safe);
        hehLayout = (AutoLinearLayout) rootView.findViewById(R.id.heh);
        totalInvsLayout = (AutoRelativeLayout) rootView.findViewById(R.id.rl_total_invs);
        freshProLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_fresh_pro);
        freshMaxView = (TextView) rootView.findViewById(R.id.tv_fresh_max);

        // The fragment must be given arguments holding a parcelable under "bean" before it is
        // shown, since the lookup happens here rather than in initViews.
        product=getArguments().getParcelable("bean");
        return rootView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (product!=null){

            // Only the values "1" and "0" switch between the two layouts; any other flag leaves
            // both at their layout defaults.
            if (product.getIsFreshPro().equals("1")){
                totalInvsLayout.setVisibility(View.INVISIBLE);
                freshProLayout.setVisibility(View.VISIBLE);
                // The long division drops the fen remainder before BigDecimal sees it, so a limit
                // of 500000 fen reads 5000元 and 12345 fen reads 123元; setScale(0) on that whole
                // number never rounds.
                freshMaxView.setText("仅限首次投资使用,单笔限额"+new BigDecimal(product.getMaxBuyNum().longValue()/100).setScale(0)+"元");
            }else if (product.getIsFreshPro().equals("0")) {
                totalInvsLayout.setVisibility(View.VISIBLE);
                freshProLayout.setVisibility(View.INVISIBLE);
            }

            /**
             * 点击安全保障跳转
             */
            safeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both tappable areas start the webview activity with the same "url" extra, so
                    // they lead to one page.
                    Intent intent = new Intent(getActivity(), webview.class);
                    intent.putExtra("url", "img.apphost.example/static/2016/09/whats_aqbz_1.png");
                    startActivity(intent);

                }
            });
            hehLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), webview.class);
                    intent.putExtra("url", "img.apphost.example/static/2016/09/whats_aqbz_1.png");
                    startActivity(intent);

                }
            });

            /**
             * 当前参与人数
             */
            userView.setText(""+product.getUserCount());

            // Maps the payment-way code to its label; an unlisted code only logs and leaves
            // payWayView with whatever text it had.
            switch (product.getPayInterestWay()) {
                case "1":
                    payWayView.setText("到期还本付息");
                    break;
                case "2":
                    payWayView.setText("按季付息到期还本");
                    break;
                case "3":
                    payWayView.setText("按年付息到期还本");
                    break;
                case "4":
                    payWayView.setText("已转让");
                    break;
                case "0":
                    payWayView.setText("按月付息到期还本");
                    break;
                default:
                    Logger.log("dev_a", "天了噜");
            }

            /**
             * 投资期限
             */
            tiView.setText(""+product.getLcqx());

            /**
             * 预期年化率
             */
            percentView.setText(""+product.getAnnualEarnings());

            /**
             * 起投金额
             */
            BigDecimal bg = new BigDecimal(product.getAtleastMoney());
            // Dividing by exactly 100 always terminates, so the divide without a scale cannot
            // throw; 10000 fen gives 100 and 150 fen gives 1.5.
            beginTimeView.setText("" + bg.divide(new BigDecimal(100)));//分转化为元

            /**
             * 总额
             */
            BigDecimal allcopies = new BigDecimal(product.getAllCopies());
            text4View.setText(allcopies.divide(new BigDecimal(100)) + "元");//分转化为元

            /**
             * 进度条
             */
            long allFen = (long) product.getAllCopies();
            // ProgressBar takes int values, so the total is divided by barScale to fit: up to
            // Integer.MAX_VALUE fen the scale is 1, while 5000000000 fen gives 5000000000 /
            // 2147483647 + 1 = 3 and a max of 1666666666.
            long barScale = allFen / Integer.MAX_VALUE + 1;
            progressBar.setMax((int) (allFen / barScale));
            // Max and progress share one unit, the fen amounts used for total and remaining (scaled
            // down together when the total exceeds int range), so 100000 total with 40000 left
            // gives 60000, a 60% bar.
            progressBar.setProgress((int) ((allFen - (long) product.getLeftCopies()) / barScale));//已投份数

            /**
             * 剩余可投
             */
            BigDecimal currentmonery = new BigDecimal(product.getLeftCopies());//当前剩余金额为分
            leftView.setText(currentmonery.divide(new BigDecimal(100)) + "元");

            /**
             * 收益方式
             */
            typeView.setText("T (购买日期)" + "+" + product.getCalcInterestWay());

            /**
             * 到期时间
             */
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            // getEndTime is taken as epoch milliseconds and formatted in the device's default time
            // zone, so the shown day can differ between zones.
            String date = simpleDateFormat.format(new Date(product.getEndTime()));

            timeView.setText(date);
        }
    }
}
