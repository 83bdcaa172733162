/*
 * Shows the user's account amounts on a two-page swipeable card. The first page splits total money
 * into frozen, expected-frozen and available amounts, with bars and a three-slice pie. The second
 * page splits profit into earned and expected, with two bars and a two-slice pie. onCreate fills
 * eight amount strings, held in fen, from the parcelable "bean" extra or else from preferences
 * through readAmounts; setupPager then builds each page from those strings when the ViewPager asks
 * for it. onPause remembers the page, and onRestart rereads preferences and rebuilds the adapter,
 * so the card shows the stored amounts again on return.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.homepage_login_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.view.ZoomOutPageTransformer;
import com.example.wby.facaizhu.view.autofittextview.AutofitTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class AssetsDetail_Activity extends BaseActivity implements View.OnClickListener {
    private PieChartView pieChart;
    private PieChartData pieData;

    /**
     * totalMoneyText (money1) sits on page one and shows total money; totalAmountText (money2)
     * sits on page two and shows earned plus expected profit.
     */
    private AutofitTextView totalAmountText, totalMoneyText;
    private ViewPager viewPager;

    private LinearLayout dotContainer;

    /**
     * Slides over the two gray dots in dotContainer as onPageScrolled reports the swipe position.
     */
    private ImageView redDot;

    //各个投资界面
    private TextView profitText, profitWantText, frozenText, frozenWantText, leftText;
    private SeekBar profitSeekBar, profitWantSeekBar, leftSeekBar, frozenSeekBar, frozenWantSeekBar;
    private AutoRelativeLayout withdrawBtn, rechargeBtn, countdownLayout;

    /**
     * Divisor that turns fen into yuan. Dividing by 100 always terminates, so divide needs no
     * rounding mode, and setScale(2, ROUND_DOWN) then fixes two decimals: "123456" becomes
     * 1234.56.
     */
    private BigDecimal hundred = new BigDecimal(100);

    /**
     * Each amount must parse both as BigDecimal and as Long/Integer, or the pages and the chart
     * throw. "0" is the value used when a getter fails or a key is missing.
     */
    private String totalInvestWant = "0";//期待金额
    private String leftMoney = "0";//可用余额
    private String totalMoney = "0";//总资金
    private String totalInvest = "0";//已投资总额
    private String totalProfit = "0";//已赚利润
    private String totalProfitWant = "0";//期待利润
    private String freezeMoney = "0";//冻结金额
    private String freezeMoneyWant = "0";//期待冻结金额


    /**
     * Saved in onPause and reapplied in onRestart, after setupPager has replaced the adapter.
     */
    private int currentPage = 0;

    private homepage_login_beanv2.UsersInfoBean usersInfo;

    /**
     * Installs a new adapter on each call. Pages read the amount fields when they are inflated, so
     * a later call after readAmounts shows the new values.
     */
    private void setupPager() {

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                //返回2个页面
                return 2;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                //固定写法
                return arg0 == arg1;
            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                if (position == 0) {
                    view = View.inflate(AppUtil.getContext(), R.layout.homepage_assets_firstpage, null);
                    withdrawBtn = (AutoRelativeLayout) view.findViewById(R.id.tixian_btn);
                    rechargeBtn = (AutoRelativeLayout) view.findViewById(R.id.chongzhi_btn);
                    // The shared pieChart field now points at this page's chart; updatePieChart
                    // below draws into whatever the field holds, so it must run before another
                    // page reassigns it.
                    pieChart = (PieChartView) view.findViewById(R.id.chart);


                    frozenText = (TextView) view.findViewById(R.id.t1);
                    frozenWantText = (TextView) view.findViewById(R.id.t2);
                    leftText = (TextView) view.findViewById(R.id.t3);


                    // Each text shows fen as yuan, for example freezeMoney "5099" gives 50.99.
                    frozenText.setText(new BigDecimal(freezeMoney).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    frozenWantText.setText(new BigDecimal(freezeMoneyWant).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    leftText.setText(new BigDecimal(leftMoney).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");

                    frozenSeekBar = (SeekBar) view.findViewById(R.id.seek1);

                    frozenWantSeekBar = (SeekBar) view.findViewById(R.id.seek2);
                    leftSeekBar = (SeekBar) view.findViewById(R.id.seek3);


                    // A SeekBar max is an int, so totals at or above 2^31 fen are scaled down by
                    // 10000 for both max and progress, which keeps the bar ratios. For example,
                    // total 3000000000 gives max 300000, and frozen 1500000000 gives progress
                    // 150000, half full.
                    if (Long.valueOf(totalMoney) >= Long.valueOf("2147483648")) {
                        Logger.log("wby", "总资产太多");
                        frozenSeekBar.setMax((int) (Long.valueOf(totalMoney) / 10000));
                        frozenWantSeekBar.setMax((int) (Long.valueOf(totalMoney) / 10000));
                        leftSeekBar.setMax((int) (Long.valueOf(totalMoney) / 10000));

                        frozenSeekBar.setProgress((int) (Long.valueOf(freezeMoney) / 10000));
                        frozenWantSeekBar.setProgress((int) (Long.valueOf(freezeMoneyWant) / 10000));
                        leftSeekBar.setProgress((int) (Long.valueOf(leftMoney) / 10000));
                    } else {
                        Logger.log("wby", "总资产还可以");
                        // All three bars share total money as their max, so each bar shows its
                        // amount's share of the total.
                        frozenSeekBar.setMax(Integer.valueOf(totalMoney));
                        frozenWantSeekBar.setMax(Integer.valueOf(totalMoney));
                        leftSeekBar.setMax(Integer.valueOf(totalMoney));

                        frozenSeekBar.setProgress(Integer.valueOf(freezeMoney));
                        frozenWantSeekBar.setProgress(Integer.valueOf(freezeMoneyWant));
                        leftSeekBar.setProgress(Integer.valueOf(leftMoney));
                    }


                    totalMoneyText = (AutofitTextView) view.findViewById(R.id.money1);
                    totalMoneyText.setText(new BigDecimal(totalMoney).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");


                    // The activity's onClick tells the two buttons apart by view id.
                    rechargeBtn.setOnClickListener(AssetsDetail_Activity.this);
                    withdrawBtn.setOnClickListener(AssetsDetail_Activity.this);


                    // Tag 3 selects the three-slice frozen, expected-frozen and available chart.
                    updatePieChart(3);

                    container.addView(view);
                } else {
                    view = View.inflate(AppUtil.getContext(), R.layout.homepage_assets_secondpage, null);
                    totalAmountText = (AutofitTextView) view.findViewById(R.id.money2);
                    countdownLayout = (AutoRelativeLayout) view.findViewById(R.id.djs);

                    //分转元
                    totalAmountText.setText(new BigDecimal(totalProfit).add(new BigDecimal(totalProfitWant)).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");


                    profitSeekBar = (SeekBar) view.findViewById(R.id.s1);
                    profitWantSeekBar = (SeekBar) view.findViewById(R.id.s2);
                    profitText = (TextView) view.findViewById(R.id.t1);
                    profitWantText = (TextView) view.findViewById(R.id.t2);


                    // Same scaling as page one, applied to the sum of earned and expected profit,
                    // which is also each bar's max.
                    if (((Long.valueOf(totalProfit) + Long.valueOf(totalProfitWant)) > Long.valueOf("2147483648"))) {
                        Logger.log("wby", "000000");
                        profitSeekBar.setMax((int) ((Long.valueOf(totalProfit) + Long.valueOf(totalProfitWant)) / 10000));
                        profitWantSeekBar.setMax((int) ((Long.valueOf(totalProfit) + Long.valueOf(totalProfitWant)) / 10000));
                        profitSeekBar.setProgress((int) (Long.valueOf(totalProfit) / 10000));
                        profitWantSeekBar.setProgress((int) (Long.valueOf(totalProfitWant) / 10000));
                    } else {
                        Logger.log("wby", "9999999");
                        profitSeekBar.setMax(Integer.valueOf(totalProfit) + Integer.valueOf(totalProfitWant));
                        profitWantSeekBar.setMax(Integer.valueOf(totalProfit) + Integer.valueOf(totalProfitWant));
                        profitSeekBar.setProgress(Integer.valueOf(totalProfit));
                        profitWantSeekBar.setProgress(Integer.valueOf(totalProfitWant));
                    }

                    profitText.setText(new BigDecimal(totalProfit).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");

                    profitWantText.setText(new BigDecimal(totalProfitWant).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");

                    pieChart = (PieChartView) view.findViewById(R.id.chart);

                    // Tapping the countdown area opens the investment record screen.
                    countdownLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(AppUtil.getContext(), InvestRecord_Activity.class);
                            startActivity(intent);
                        }
                    });

                    // Any tag other than 3 draws the two profit slices; pieChart was reassigned to
                    // this page's chart just above.
                    updatePieChart(2);

                    container.addView(view);
                }

                return view;
            }

            // Detaches the page view that instantiateItem returned as the key.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.homepage_assets);

        // The caller passes a UsersInfoBean under "bean"; whether it is there decides where the
        // amounts come from.
        usersInfo = getIntent().getParcelableExtra("bean");
        if (usersInfo != null) {
            try {
                // Each getter result is turned into a string with + "" so that BigDecimal, Long
                // and Integer can parse it later.
                totalInvestWant = usersInfo.getTotalInvestWant() + "";
                leftMoney = usersInfo.getLeftMoney() + "";
                totalMoney = usersInfo.getTotalMoney() + "";
                totalInvest = usersInfo.getTotalInvest() + "";
                totalProfit = usersInfo.getTotalProfit() + "";
                totalProfitWant = usersInfo.getTotalProfitWant() + "";
                freezeMoney = usersInfo.getFreezeMoney() + "";
                freezeMoneyWant = usersInfo.getFreezeMoneyWant() + "";
            } catch (Exception e) {
                // Any failure resets all eight amounts, including ones already copied, so the
                // pages never mix bean values with defaults.
                totalInvestWant = "0";
                leftMoney = "0";
                totalMoney = "0";
                totalInvest = "0";
                totalProfit = "0";
                totalProfitWant = "0";
                freezeMoney = "0";
                freezeMoneyWant = "0";
            }
        } else {
            // Started without "bean" (the returns after a recharge or a withdrawal): the amounts
            // the app last stored.
            readAmounts();
        }

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.view_pager);


        // The pager is the screen width less 40dp wide and 1.4 times that tall. If dpToPx(40)
        // returned 120 on a 1080px screen, it would be 960 by 1344.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(AppUtil.getScreenWidth() - AppUtil.dpToPx(40),
                (int) ((AppUtil.getScreenWidth() - AppUtil.dpToPx(40)) * 1.4));

        param.setMargins(0, AppUtil.dpToPx(50), 0, 0);
        viewPager.setLayoutParams(param);

        redDot = (ImageView) findViewById(R.id.dian_red);
        dotContainer = (LinearLayout) findViewById(R.id.dian);
        // One gray dot per page; the count matches the adapter's 2.
        int count = 2;
        View[] views = new View[count];
        //非红点
        for (int i = 0; i < views.length; i++) {
            views[i] = new View(getApplicationContext());
            //创建一个宽10dp,高10dp的布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dpToPx(10), AppUtil.dpToPx(10));
            // Each dot is 10dp wide and every dot after the first has a 20dp left gap, so the dot
            // centres are 30dp apart, which the red dot's offset relies on.
            if (i != 0) {
                params.leftMargin = AppUtil.dpToPx(20);
            }
            views[i].setBackgroundResource(R.drawable.dian_hui);
            views[i].setLayoutParams(params);//把参数设给点
            dotContainer.addView(views[i]);//最后把点加入布局中
        }

        setupPager();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast requires redDot to sit in a RelativeLayout. The margin is (position +
                // offset) × 30dp, so halfway from page 0 to page 1 gives 15dp and page 1 gives
                // 30dp.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redDot.getLayoutParams();
                params.leftMargin = (int) ((position + positionOffset) * AppUtil.dpToPx(30));
                redDot.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    /**
     * Turns off touch, zoom and scrolling, then replaces the chart data with the amounts selected
     * by tag. pieData keeps only the last chart built.
     */
    private void updatePieChart(int tag) {

        pieChart.setInteractive(false);
        pieChart.setZoomType(null);
        pieChart.setContainerScrollEnabled(false, null);

        List<SliceValue> values;
        if (tag == 3) {
            values = new ArrayList<>();
            // Slices are sized by the fen values as longs, so their proportions match the bars on
            // the same page.
            values.add(new SliceValue(Long.valueOf(freezeMoney), Color.parseColor("#f7e967")));
            values.add(new SliceValue(Long.valueOf(freezeMoneyWant), Color.parseColor("#04bfbf")));
            values.add(new SliceValue(Long.valueOf(leftMoney), Color.parseColor("#a9cf54")));
        } else {
            values = new ArrayList<>();
            values.add(new SliceValue(Long.valueOf(totalProfit), Color.parseColor("#f7e967")));
            values.add(new SliceValue(Long.valueOf(totalProfitWant), Color.parseColor("#04bfbf")));
        }

        pieData = new PieChartData(values);
        // The 0.85 centre circle turns the pie into a thin ring.
        pieData.setCenterCircleScale(0.85f);
        pieData.setSlicesSpacing(0);
        pieData.setHasLabels(true);
        pieData.setHasCenterCircle(true);
        pieData.setCenterCircleColor(Color.parseColor("#4dffffff"));
        pieChart.setPieChartData(pieData);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onClick(View v) {

        // Both buttons set BaseApplication.wayincard to 5 first. When the stored "isbank" value is
        // empty or "0", both go to bank card binding with "ha" set to "tx" or "cz"; otherwise they
        // open withdrawal or recharge directly.
        switch (v.getId()) {
            case R.id.tixian_btn:
                BaseApplication.wayincard = 5;
                // getSecureString is read twice, and equals is called on its result, so the call
                // must not return null for this check.
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("") || PrefsUtil.getSecureString("Facai", "isbank").equals("0")) {
                    Intent intent = new Intent();
                    intent.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                    intent.putExtra("ha", "tx");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(AppUtil.getContext(), WithdrawActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.chongzhi_btn:
                BaseApplication.wayincard = 5;
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("") || PrefsUtil.getSecureString("Facai", "isbank").equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("ha", "cz");
                    intent.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(AppUtil.getContext(), RechargeActivity.class);
                    startActivity(intent);
                }

                break;

            default:
                break;
        }
    }



    /**
     * Remembers the visible page before leaving, so onRestart can return to it.
     */
    @Override
    protected void onPause() {
            currentPage = viewPager.getCurrentItem();
        Logger.log("wby", currentPage + "当前");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Without a "bean", returning reads the stored amounts, as onCreate does when the extra is
        // missing.
        readAmounts();

        setupPager();
        // Runs after setupPager because the page is set on the new adapter.
        viewPager.setCurrentItem(currentPage);
    }

    /**
     * The amounts from preferences instead of the intent, with "0" for any missing key.
     */
    private void readAmounts() {
        // Each key falls back to "0", so a missing key still parses in the pages and chart.
        totalInvestWant = PrefsUtil.getString2("Facai", "totalinvestwant", "0");
        leftMoney = PrefsUtil.getString2("Facai", "leftmoney", "0");
        totalMoney = PrefsUtil.getString2("Facai", "totalmoney", "0");
        totalInvest = PrefsUtil.getString2("Facai", "totalinvest", "0");
        totalProfit = PrefsUtil.getString2("Facai", "totalprofit", "0");
        totalProfitWant = PrefsUtil.getString2("Facai", "totalprofitwant", "0");
        freezeMoney = PrefsUtil.getString2("Facai", "freezemoney", "0");
        freezeMoneyWant = PrefsUtil.getString2("Facai", "freezemoneywant", "0");
    }
}
