/*
 * Holds one list row for a GetInvestorProfitBean: the constructor inflates the assets_v2_sy_item
 * layout, scales it with AutoUtils and keeps references to its date and earnings text views for
 * binding.
 */
package com.example.wby.facaizhu.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.GetInvestorProfitBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class AssetsSyViewHolder extends BaseViewHolder<GetInvestorProfitBean> {

    TextView dateView, earningsView;

    public AssetsSyViewHolder(ViewGroup parent) {
        super(parent, R.layout.assets_v2_sy_item);
        AutoUtils.autoSize(itemView);

        dateView = $(R.id.tv_zc_item_date);
        earningsView = $(R.id.tv_zc_item_sy);
    }

    @Override
    public void setData(GetInvestorProfitBean itemData) {
    }
}
