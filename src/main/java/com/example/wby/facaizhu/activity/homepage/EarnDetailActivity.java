/*
 * Shows the details of one investment passed as a Parcelable "bean" extra, which may be either of
 * two bean types; both go through the same steps. Cent amounts are divided by 100 and cut to two
 * decimals, and the coupon kind is chosen by the first non-zero of cash, rate and capital coupon.
 * Two timestamps are formatted, and the contract text opens one of two pages. ButterKnife fills
 * the annotated views; three more are looked up by hand.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.bean.calendar_beanv2;
import com.example.wby.facaizhu.bean.earn_record_finish_bean;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.AppUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *说明:产品投资详情
 */

public class EarnDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these stay null until setContentView and bind
     * have run.
     */
    @BindView(R.id.earn_exit_btn)
    ImageView earnExitBtn;
    @BindView(R.id.earn_yuan)
    TextView earnYuan;
    @BindView(R.id.earn_state)
    TextView earnState;
    @BindView(R.id.corpus)
    TextView corpus;
    @BindView(R.id.cash_coupon)
    TextView cashCoupon;
    @BindView(R.id.chanpin_name)
    TextView chanpinName;
    @BindView(R.id.yuqi_shouyi)
    TextView yuqiShouyi;
    @BindView(R.id.earn_interest)
    TextView earnInterest;
    @BindView(R.id.earn_day)
    TextView earnDay;
    @BindView(R.id.earn_time)
    TextView earnTime;


    /**
     * Looked up with findViewById rather than bound. couponTypeText names the coupon kind;
     * contractText and linText are hidden together for 体验金.
     */
    TextView couponTypeText, contractText, linText;
    BigDecimal centDivisor = new BigDecimal(100);//分除以100显示为元时需要除数

    /**
     * Wired to the exit button by the generated binder; the switch acts only on that id.
     */
    @OnClick(R.id.earn_exit_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.earn_exit_btn:
                finish();// 点击退出按钮,关闭当前界面
                break;
            default:
                break;
        }
    }

    //根据传入bean的类型进行界面显示
    @Override
    public void onCreate(Bundle savedInstanceState) {// 界面布局
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earndetail_layout);
        // Must follow setContentView, because the bound views are required and are looked up in
        // that layout.
        ButterKnife.bind(this);
        couponTypeText = (TextView) findViewById(R.id.text2);
        contractText = (TextView) findViewById(R.id.hetong);
        linText = (TextView) findViewById(R.id.lin);
        // The extra is tested by type. If it is neither bean type, none of the views below are
        // filled and the contract text gets no click listener.
        if (getIntent().getParcelableExtra("bean") instanceof earn_record_finish_bean.InvestorsBean) {
            final earn_record_finish_bean.InvestorsBean bean = getIntent().getParcelableExtra("bean");//获取bean
            //金额除以100转换为元，setScale保留两位小数，1为舍入模式
            BigDecimal temp1 = new BigDecimal(bean.getCopies()).divide(centDivisor).setScale(2, 1);
            // Dividing by 100 always ends exactly, so divide needs no rounding context. Mode 1 is
            // ROUND_DOWN, which cuts instead of rounding: 12345.6 cents becomes 123.456, then
            // 123.45.
            BigDecimal temp2 = new BigDecimal(bean.getClearMoney()).divide(centDivisor).setScale(2, 1);
            earnYuan.setText(temp1 + "");
            BigDecimal reCash = new BigDecimal(bean.getInMoney()).divide(centDivisor).setScale(2, 1);//此处除以100转换为元
            corpus.setText("¥" + reCash);
            // Only one coupon kind is shown: a non-zero cash coupon wins over a rate coupon, which
            // wins over a capital coupon.
            if (bean.getCoupon() != 0.0) {//判断是否使用现金券，不为0为使用
                if ("-1".equals(bean.getProductId())) {//产品编号为-1时为体验金
                    couponTypeText.setText("体验金");
                    contractText.setVisibility(View.GONE);//体验金时隐藏合同入口
                    linText.setVisibility(View.GONE);
                } else {
                    couponTypeText.setText("现金券");

                }
                cashCoupon.setText("¥" + new BigDecimal(bean.getCoupon()).divide(centDivisor).setScale(2, 1));
            } else if (bean.getCouponAnnualRate() != 0.0) {//判断是否使用加息券
                couponTypeText.setText("加息券");
                // The rate is printed as stored, with a percent sign and no cents conversion.
                cashCoupon.setText(bean.getCouponAnnualRate() + "%");//加息券显示为百分数
            } else if (bean.getCouponCapital() != 0.0) {//判断是否使用本金券
                couponTypeText.setText("本金券");
                cashCoupon.setText("¥" + new BigDecimal(bean.getCouponCapital()).divide(centDivisor).setScale(2, 1));

            } else {//未使用卡券
                couponTypeText.setText("未使用卡券");
            }
            chanpinName.setText(bean.getFixedProductOpen().getTitle());//产品名称
            // Both operands are already cut to two decimals; for example, clearMoney 10250 and
            // inMoney 10000 cents give 102.50 − 100.00 = 2.50元.
            yuqiShouyi.setText(temp2.subtract(reCash) + "元");// 回款总额减去本金=预期收益
            earnInterest.setText(temp2 + "元");// 回款总额
            // The Date constructor reads each timestamp as milliseconds since the epoch, and both
            // patterns format in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date time = new Date(bean.getClearTime());
            earnDay.setText(sdf.format(time));//回款日，格式为2018（年）.02（月）.28（日）
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd     HH:mm:ss");
            Date time2 = new Date(bean.getPayTime());//支付时间，格式为2018（年）.02（月）.28（日） HH:mm:ss，时间均为24小时的计时方式
            earnTime.setText(sdf2.format(time2));
            // Writing "1".equals first means a null status also falls to 已结算, like any value other
            // than "1".
            if ("1".equals(bean.getInvestorStatus())) {
                earnState.setText("持有中");
            } else {
                earnState.setText("已结算");
            }
            // The contract name is read only when clicked. A name containing "0" opens the borrow
            // page, otherwise the contract page, both with this investment's id. Any exception,
            // such as a null product or name, is only logged.
            contractText.setOnClickListener(new View.OnClickListener() {// 添加点击事件  查看合同
                @Override
                public void onClick(View v) {
                    try {
                        if (bean.getFixedProductOpen().getContractName().contains("0")) {
                            AppUtil.openUrl("api.lender.example/html5/fix/borrow?id=" + bean.getId());
                        } else {
                            AppUtil.openUrl("api.lender.example/html5/fix/contract?id=" + bean.getId());
                        }
                    } catch (Exception e) {
                        Logger.info("dev", "改投资为新手体验券");
                    }
                }
            });
        } else if (getIntent().getParcelableExtra("bean") instanceof calendar_beanv2.InvestorsFixBean.InvestorsOpensBean) {
            final calendar_beanv2.InvestorsFixBean.InvestorsOpensBean bean = (calendar_beanv2.InvestorsFixBean.InvestorsOpensBean) getIntent().getParcelableExtra("bean");

            BigDecimal temp1 = new BigDecimal(bean.getCopies()).divide(centDivisor).setScale(2, 1);
            BigDecimal temp2 = new BigDecimal(bean.getClearMoney()).divide(centDivisor).setScale(2, 1);
            earnYuan.setText(temp1 + "");
            BigDecimal reCash = new BigDecimal(bean.getInMoney()).divide(centDivisor).setScale(2, 1);//此处除以100转换为元
            corpus.setText("¥" + reCash);//本金

            if (bean.getCoupon() != 0.0) {
                couponTypeText.setText("现金券");
                if ("-1".equals(bean.getProductId())) {
                    couponTypeText.setText("体验金");
                    contractText.setVisibility(View.GONE);
                    linText.setVisibility(View.GONE);
                } else {
                    couponTypeText.setText("现金券");

                }
                cashCoupon.setText("¥" + new BigDecimal(bean.getCoupon()).divide(centDivisor).setScale(2, 1));
            } else if (bean.getCouponAnnualRate() != 0.0) {
                couponTypeText.setText("加息券");
                cashCoupon.setText(bean.getCouponAnnualRate() + "%");
            } else if (bean.getCouponCapital() != 0.0) {
                couponTypeText.setText("本金券");
                cashCoupon.setText("¥" + new BigDecimal(bean.getCouponCapital()).divide(centDivisor).setScale(2, 1));

            } else {
                couponTypeText.setText("未使用卡券");
            }
            chanpinName.setText(bean.getFixedProductOpen().getTitle());
            yuqiShouyi.setText(temp2.subtract(reCash) + "元");// 预期收益
            earnInterest.setText(temp2 + "元");// 回款总额
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date time = new Date(bean.getClearTime());
            earnDay.setText(sdf.format(time));
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd     HH:mm:ss");
            Date time2 = new Date(bean.getPayTime());
            earnTime.setText(sdf2.format(time2));
            if ("1".equals(bean.getInvestorStatus())) {
                earnState.setText("持有中");
            } else {
                earnState.setText("已结算");
            }
            contractText.setOnClickListener(new View.OnClickListener() {// 添加点击事件
                @Override
                public void onClick(View v) {
                    try {
                        if (bean.getFixedProductOpen().getContractName().contains("0")) {
                            AppUtil.openUrl("api.lender.example/html5/fix/borrow?id=" + bean.getId());
                        } else {
                            AppUtil.openUrl("api.lender.example/html5/fix/contract?id=" + bean.getId());
                        }
                    } catch (Exception e) {
                        Logger.info("dev", "改投资为新手体验券");
                    }


                }
            });
        }
    }
}
