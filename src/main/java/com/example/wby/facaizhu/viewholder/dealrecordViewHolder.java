/*
 * Binds one transaction record to a list row. The row shows a label for the record's type, a
 * signed amount divided by 100, its flow id, an operation status coloured by keyword, and its date
 * split into month.day and year. Unlike the card holders, this holder applies no AutoLayout
 * resizing.
 */
package com.example.wby.facaizhu.viewholder;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.deal_detail_bean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class dealrecordViewHolder extends BaseViewHolder<deal_detail_bean.InfoBean> {
    TextView stateView;
    TextView flowIdView;
    TextView tixianStateView;
    TextView monthView;
    TextView yearView;
    TextView moneyView;
    String sign="";
    public dealrecordViewHolder(ViewGroup parent) {
        super(parent,R.layout.homepage_deal_listview_item);
        stateView=$(R.id.record_item_state);
        flowIdView=$(R.id.text);
        tixianStateView=$(R.id.record_item_tixian_state);
        monthView=$(R.id.record_item_month);
        yearView=$(R.id.record_item_year);
        moneyView=$(R.id.record_item_money);
    }

    @Override
    public void setData(deal_detail_bean.InfoBean data) {
        // The four type checks are separate ifs on distinct codes, so at most one of them sets the
        // label.
        if("cz".equals(data.getType())){
            stateView.setText("充值");
        }
        if("back".equals(data.getType())){
            stateView.setText("返款");
        }
        if("tx".equals(data.getType())){
            stateView.setText("提现");
        }
        if("tz".equals(data.getType())){
            stateView.setText("投资");
        }

        // Status 0 prefixes "+" and status 1 prefixes "-".
        if("0".equals(data.getStatus())){
            sign="+";
        }else if("1".equals(data.getStatus())){
            sign="-";
        }
        // The amount is divided by 100 and then truncated to two decimals. For example, 1550
        // becomes 15.50 and, with status "1", is shown as "-15.50".
        BigDecimal money=new BigDecimal(data.getMoney()).divide(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_DOWN);
        moneyView.setText(sign+money);
        flowIdView.setText("流水号：  "+data.getFlowId());


        // The checks run in order, so a status containing the amount-returned phrase stays
        // uncoloured even if it also contains the failure word. Failure text is coloured before
        // the in-progress and submitted markers are tested.
        if(data.getOperateStatus().contains("金额返还")){
            tixianStateView.setText(data.getOperateStatus());
        }else if(data.getOperateStatus().contains("失败")){
            tixianStateView.setText(Html.fromHtml("<font color='#ff5b45'>"+data.getOperateStatus()+"</font>"));
        }else if(data.getOperateStatus().contains("中")||data.getOperateStatus().contains("已提交")){
            tixianStateView.setText(Html.fromHtml("<font color='#00aaee'>"+data.getOperateStatus()+"</font>"));
        }else{
            tixianStateView.setText(data.getOperateStatus());
        }
        // Both formatters use the default time zone. A time on the fifth of March shows "03.05" in
        // the month view and the year with a 年 suffix in the year view.
        SimpleDateFormat sdfmonth = new SimpleDateFormat("MM.dd");
        SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy年");
        Date date=new Date(data.getInsertTime());
        monthView.setText(sdfmonth.format(date));
        yearView.setText(sdfyear.format(date));
    }
}
