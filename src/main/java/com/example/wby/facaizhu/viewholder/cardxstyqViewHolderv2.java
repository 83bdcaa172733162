/*
 * Renders the experience-fund card on the greyed icon-item layout, with the same fixed texts and
 * amount as the active version and no click handling. The stamp depends on the type passed to the
 * constructor rather than on the bound Integer, so a given holder always shows the same stamp.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.view.autofittextview.AutofitTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class cardxstyqViewHolderv2 extends BaseViewHolder<Integer> {
    AutoRelativeLayout maskContainer;
    ImageView iconView;
    TextView noteView;
    AutofitTextView moneyView;
    TextView unitView;
    TextView timeView;
    int type;
    public cardxstyqViewHolderv2(ViewGroup parent,int TYPE) {
        super(parent,R.layout.homepage_mycard_listview_iconitem);
        AutoUtils.autoSize(itemView);
        type=TYPE;
        maskContainer=(AutoRelativeLayout)$(R.id.mask);
        iconView=$(R.id.icon);
        noteView=$(R.id.note);
        moneyView=(AutofitTextView) $(R.id.money);
        unitView=(TextView) $(R.id.danwei);
        timeView=(TextView) $(R.id.time);

    }

    @Override
    public void setData(Integer data) {
        // A type of 2 selects ysy_yz_icon; every other value, including 3, selects ygq_yz_icon.
        if(type==2){
            iconView.setImageResource(R.drawable.ysy_yz_icon);
        }else{
            iconView.setImageResource(R.drawable.ygq_yz_icon);
        }
        maskContainer.setBackgroundResource(R.drawable.tyj_ygq_icon);
        noteView.setText("可用于投资新手体验标，投资到期后收益可提现");
        moneyView.setText("8888");
        unitView.setText("体验金(元)");
        timeView.setText("有效期至： 永久有效");
    }
}
