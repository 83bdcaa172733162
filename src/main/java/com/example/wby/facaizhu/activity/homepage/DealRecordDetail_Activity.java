/*
 * Shows the detail of one account record passed in through the launching Intent, such as a top-up,
 * investment, withdrawal or refund. onCreate reads the record, finds eight label/value rows plus a
 * headline amount view, and then picks which rows to fill and which to hide from the record's type
 * code and its status text. Amounts are scaled down by 100 and truncated to two decimals, and
 * timestamps are shown as date and time. Failed statuses are drawn in red-orange and pending ones
 * in blue. Back, from the header button or the system key, closes the screen.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.bean.deal_detail_bean;
import com.example.wby.facaizhu.util.Logger;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A fresh SimpleDateFormat is built inside onCreate, so nothing else shares the formatter, and all
 * display state is set once during creation.
 */
public class DealRecordDetail_Activity extends BaseActivity {
    /**
     * The record read from the Intent in onCreate. Every branch below reads it, so it must be set
     * before any view is filled.
     */
    deal_detail_bean.InfoBean infoBean;
    /**
     * Divisor that turns stored amounts into displayed ones. Dividing by 100 always ends in a
     * finite decimal, so the plain divide call cannot throw for a lack of precision.
     */
    BigDecimal hundred = new BigDecimal(100);

    public DealRecordDetail_Activity() {
    }

    /**
     * Ends the activity directly. The header back image is wired to this same method, so both ways
     * out behave alike.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_deal_listin);
        // The Intent must carry a parcelable under the key "bean". If it is missing,
        // getParcelableExtra returns null and the first getter call below fails.
        infoBean = getIntent().getParcelableExtra("bean");
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each of these eight rows is a reused sub-layout. Hiding a row with GONE removes it from
        // the layout, so the rows below move up instead of leaving a blank gap.
        AutoRelativeLayout lsh = (AutoRelativeLayout) findViewById(R.id.lsh);
        AutoRelativeLayout lx = (AutoRelativeLayout) findViewById(R.id.lx);
        AutoRelativeLayout zt = (AutoRelativeLayout) findViewById(R.id.zt);
        AutoRelativeLayout czsj = (AutoRelativeLayout) findViewById(R.id.czsj);
        AutoRelativeLayout dzsj = (AutoRelativeLayout) findViewById(R.id.dzsj);
        AutoRelativeLayout txyh = (AutoRelativeLayout) findViewById(R.id.txyh);
        AutoRelativeLayout ye = (AutoRelativeLayout) findViewById(R.id.ye);
        AutoRelativeLayout bz = (AutoRelativeLayout) findViewById(R.id.bz);


        // The lookups are scoped to each row, so the same id "text" resolves to that row's own
        // label view. These label views are filled in per branch, not taken from the layout.
        TextView lsh_tv1 = (TextView) lsh.findViewById(R.id.text);
        TextView lx_tv1 = (TextView) lx.findViewById(R.id.text);
        TextView zt_tv1 = (TextView) zt.findViewById(R.id.text);
        TextView czsj_tv1 = (TextView) czsj.findViewById(R.id.text);
        TextView dzsj_tv1 = (TextView) dzsj.findViewById(R.id.text);
        TextView txyh_tv1 = (TextView) txyh.findViewById(R.id.text);
        TextView ye_tv1 = (TextView) ye.findViewById(R.id.text);
        TextView bz_tv1 = (TextView) bz.findViewById(R.id.text);

        // The value views, again scoped per row through the shared id "det". text6 belongs to the
        // bank row and is filled only in the withdrawal branches that show that row.
        TextView text1 = (TextView) lsh.findViewById(R.id.det);
        TextView text2 = (TextView) lx.findViewById(R.id.det);
        TextView text3 = (TextView) zt.findViewById(R.id.det);
        TextView text4 = (TextView) czsj.findViewById(R.id.det);
        TextView text5 = (TextView) dzsj.findViewById(R.id.det);
        TextView text6 = (TextView) txyh.findViewById(R.id.det);
        TextView text7 = (TextView) ye.findViewById(R.id.det);
        TextView text8 = (TextView) bz.findViewById(R.id.det);
        TextView money = (TextView) findViewById(R.id.money);

        // The pattern puts five spaces between the date and the time. new Date(long) reads the
        // value as milliseconds since the epoch and formats it in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd     HH:mm:ss");
        // Headline amount. For example, 12345 becomes 123.45. A value with more places, such as
        // 12345.6, becomes 123.456 after the divide, and ROUND_DOWN cuts it to 123.45.
        money.setText(new BigDecimal(infoBean.getMoney()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN).toString());
        // A String switch: a null type throws before any case is chosen. A code matching no case
        // falls to default, which only logs, so the rows keep whatever the layout itself holds.
        switch (infoBean.getType()) {
            //判断是不是充值
            case "cz":  //充值
                //判断是不是充值成功
                if (infoBean.getOperateStatus().contains("成功")) {
                    // Success branch: the only top-up case that shows the arrival-time row, filled
                    // from getChargeTime.
                    lsh_tv1.setText("流水号");
                    // Appending "" turns the flow id into a String. A null id would show as the
                    // text "null".
                    text1.setText(infoBean.getFlowId() + "");
                    lx_tv1.setText("类型");
                    text2.setText("充值");
                    zt_tv1.setText("状态");
                    text3.setText(infoBean.getOperateStatus());
                    czsj_tv1.setText("充值时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj_tv1.setText("到帐时间");
                    text5.setText(sdf.format(new Date(infoBean.getChargeTime())));
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    // The balance row uses the same divide-and-truncate as the headline: 500099
                    // becomes 5000.99.
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                    //判断充值是不是失败
                } else if (infoBean.getOperateStatus().contains("失败")) {
                    //显示充值失败界面
                    lsh_tv1.setText("流水号");
                    text1.setText(infoBean.getFlowId() + "");
                    lx_tv1.setText("类型");
                    text2.setText("充值");
                    zt_tv1.setText("状态");
                    // Html.fromHtml turns the font tag into a colored span. Failed statuses in
                    // every type use #ff5b45.
                    text3.setText(Html.fromHtml("<font color='#ff5b45'>" + infoBean.getOperateStatus() + "</font>"));
                    czsj_tv1.setText("充值时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    // A failed top-up has no arrival time, so that row is removed. The bank row
                    // stays hidden because it belongs only to withdrawals.
                    dzsj.setVisibility(View.GONE);
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());

                    //判断充值是不是处于处理中
                } else if (infoBean.getOperateStatus().contains("中")) {
                    lsh_tv1.setText("流水号");
                    text1.setText(infoBean.getFlowId() + "");
                    lx_tv1.setText("类型");
                    text2.setText("充值");
                    zt_tv1.setText("状态");
                    // Pending statuses are tinted #00aaee, the same color used for a withdrawal
                    // still awaiting processing.
                    text3.setText(Html.fromHtml("<font color='#00aaee'>" + infoBean.getOperateStatus() + "</font>"));
                    czsj_tv1.setText("充值时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj.setVisibility(View.GONE);
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                } else {
                    // Reached when the status matches none of the three markers. Only a log line
                    // is written and no row text is set.
                    Logger.log("dev", "充值不知道发生了什么");
                }
                break;
            //判断是不是投资
            case "tz":
                // Every investment status without the failure marker lands here and is shown in
                // the default color. Investment views hide the flow-id row.
                if (!infoBean.getOperateStatus().contains("失败")) {
                    //投资成功的
                    lsh.setVisibility(View.GONE);
                    lx_tv1.setText("类型");
                    text2.setText("投资");
                    zt_tv1.setText("状态");
                    text3.setText(infoBean.getOperateStatus());
                    czsj_tv1.setText("投资时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj.setVisibility(View.GONE);
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                } else if (infoBean.getOperateStatus().contains("失败")) {
                    //投资失败的
                    lsh.setVisibility(View.GONE);
                    lx_tv1.setText("类型");
                    text2.setText("投资");
                    zt_tv1.setText("状态");
                    // Same rows as the investment branch above, differing only in the red-orange
                    // tint on the status.
                    text3.setText(Html.fromHtml("<font color='#ff5b45'>" + infoBean.getOperateStatus() + "</font>"));
                    czsj_tv1.setText("投资时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj.setVisibility(View.GONE);
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                } else
                    Logger.log("dev", "不知道投资怎么了");
                break;

            case "tx": //提现
                // The branches are tested in order, so a status holding the application marker is
                // shown as pending even if it also holds another marker. This is the first
                // withdrawal view to show the bank row.
                if (infoBean.getOperateStatus().contains("申请")) {
                    lsh_tv1.setText("流水号");
                    text1.setText(infoBean.getFlowId() + "");
                    lx_tv1.setText("类型");
                    text2.setText("提现");
                    zt_tv1.setText("状态");
                    text3.setText(Html.fromHtml("<font color='#00aaee'>" + infoBean.getOperateStatus() + "</font>"));
                    czsj_tv1.setText("提现时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj.setVisibility(View.GONE);
                    txyh_tv1.setText("提现银行");
                    text6.setText(infoBean.getCashBank());
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                } else if (infoBean.getOperateStatus().contains("失败")) {
                    lsh_tv1.setText("流水号");
                    text1.setText(infoBean.getFlowId() + "");
                    lx_tv1.setText("类型");
                    text2.setText("提现");
                    zt_tv1.setText("状态");
                    text3.setText(Html.fromHtml("<font color='#ff5b45'>" + infoBean.getOperateStatus() + "</font>"));
                    czsj_tv1.setText("提现时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj.setVisibility(View.GONE);
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                } else if (infoBean.getOperateStatus().contains("成功")) {
                    lsh_tv1.setText("流水号");
                    text1.setText(infoBean.getFlowId() + "");
                    lx_tv1.setText("类型");
                    text2.setText("提现");
                    zt_tv1.setText("状态");
                    text3.setText(infoBean.getOperateStatus());
                    czsj_tv1.setText("提现时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj_tv1.setText("到帐时间");
                    // Only a successful withdrawal fills the arrival row, and it reads
                    // getAccountTime rather than the getChargeTime used for top-ups.
                    text5.setText(sdf.format(new Date(infoBean.getAccountTime())));
                    txyh_tv1.setText("提现银行");
                    text6.setText(infoBean.getCashBank());
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                }
                break;
            case "back": //返款
                // Refund views normally hide the flow-id row. The next branch is the exception: a
                // status holding the withdrawal marker keeps it.
                if (infoBean.getOperateStatus().contains("成功")) {
                    lsh.setVisibility(View.GONE);
                    lx_tv1.setText("类型");
                    text2.setText("返款");
                    zt_tv1.setText("状态");
                    text3.setText(infoBean.getOperateStatus());
                    czsj_tv1.setText("返款时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj.setVisibility(View.GONE);
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                } else if (infoBean.getOperateStatus().contains("提现")) {
                    lsh_tv1.setText("流水号");
                    text1.setText(infoBean.getFlowId() + "");
                    lx_tv1.setText("类型");
                    text2.setText("返款");
                    zt_tv1.setText("状态");
                    text3.setText(infoBean.getOperateStatus());
                    czsj_tv1.setText("返款时间");
                    text4.setText(sdf.format(new Date(infoBean.getInsertTime())));
                    dzsj.setVisibility(View.GONE);
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                } else if (infoBean.getOperateStatus().contains("失败")) {
                    // The failed refund view is the sparsest one: it hides the flow-id, time,
                    // arrival and bank rows, leaving type, status, balance and note.
                    lsh.setVisibility(View.GONE);
                    lx_tv1.setText("类型");
                    text2.setText("返款");
                    zt_tv1.setText("状态");
                    text3.setText(Html.fromHtml("<font color='#ff5b45'>" + infoBean.getOperateStatus() + "</font>"));
                    czsj.setVisibility(View.GONE);
                    dzsj.setVisibility(View.GONE);
                    txyh.setVisibility(View.GONE);
                    ye_tv1.setText("余额");
                    text7.setText(new BigDecimal(infoBean.getUsersCost()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "");
                    bz_tv1.setText("备注");
                    text8.setText(infoBean.getNote());
                } else
                    Logger.log("dev", "返款不知道发生了什么");
                break;
            // Any type code other than "cz", "tz", "tx" or "back" only logs to the "dev" tag and
            // leaves the screen unfilled.
            default:
                Logger.log("dev", "人生苦短");
                break;
        }
    }
}
