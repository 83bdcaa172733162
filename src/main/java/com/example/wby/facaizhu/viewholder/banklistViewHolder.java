/*
 * Shows one bank row: the bank name, the bank logo loaded through ImageLoader, and a single line
 * that sums up the single, daily and monthly limits. Each limit becomes its own segment ending in
 * a space, and an absent limit adds nothing. For example, single 50000, day null and month 6000
 * give "单笔限额5W 当月6000 ".
 */
package com.example.wby.facaizhu.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.bank_bean;
import com.example.wby.facaizhu.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;

public class banklistViewHolder extends BaseViewHolder<bank_bean.BanksBean> {

    TextView bankNameView,limitView;
    ImageView bankImageView;
    private BigDecimal tenThousand=new BigDecimal(10000);
    public banklistViewHolder(ViewGroup parent) {
        super(parent, R.layout.bank_item);
        AutoUtils.autoSize(itemView);

        bankNameView = $(R.id.bank_tv1);
        limitView = $(R.id.bank_tv2);
        bankImageView = $(R.id.bank_img);
    }
    @Override
    public void setData(bank_bean.BanksBean itemData) {
        bankNameView.setText(itemData.getBankName());

        //  单笔限额1000 当日1000 当月6000
        String danbi="";
        // A limit is shown only when non-null. Values strictly above 10000 are shown in units of
        // ten thousand with "W", e.g. 50000 gives "单笔限额5W ". Exactly 10000 stays "10000".
        // Values above 10000 that do not divide evenly keep their decimals, e.g. 15000 gives "单笔限额1.5W ".
        if(itemData.getLimitSingle()!=null){
            // compareTo returns -1 only when 10000 is less than the limit, so this branch covers
            // limits strictly greater than 10000.
            if(tenThousand.compareTo(new BigDecimal(itemData.getLimitSingle()))==-1){
                danbi = "单笔限额"+new BigDecimal(itemData.getLimitSingle()).divide(tenThousand).stripTrailingZeros().toPlainString()+"W ";
            }else{
                // setScale(0) with no rounding mode throws ArithmeticException if the value has a
                // nonzero fraction, so limits up to 10000 must be whole numbers; 500.00 becomes
                // "500".
                danbi="单笔限额"+new BigDecimal(itemData.getLimitSingle()).setScale(0)+" ";
            }
        }

        String dangri="";
        // Daily and monthly limits follow the same rule as the single-transaction limit, each with
        // its own label.
        if(itemData.getLimitDay()!=null){
            if(tenThousand.compareTo(new BigDecimal(itemData.getLimitDay()))==-1){
                dangri = "当日"+new BigDecimal(itemData.getLimitDay()).divide(tenThousand).stripTrailingZeros().toPlainString()+"W ";
            }else{
                dangri="当日"+new BigDecimal(itemData.getLimitDay()).setScale(0)+" ";
            }
        }

        String dangyue="";
        if(itemData.getLimitMonth()!=null){
            if(tenThousand.compareTo(new BigDecimal(itemData.getLimitMonth()))==-1){
                dangyue = "当月"+new BigDecimal(itemData.getLimitMonth()).divide(tenThousand).stripTrailingZeros().toPlainString()+"W ";
            }else{
                dangyue ="当月"+new BigDecimal(itemData.getLimitMonth()).setScale(0)+" ";
            }
        }

        // When all three limits are null, the text is empty.
        limitView.setText(danbi+dangri+dangyue);
        ImageLoader.loadArgbImage(itemData.getBankUri(), bankImageView);

    }
}
