/*
 * Displays the perks of one membership tier by filling three content texts from the power.InfoBean
 * passed under the "bean" argument. createView reads the bean and inflates vip_item. onCreateView
 * binds the annotated fields through ButterKnife once the parent call has returned the view.
 * initViews then writes the upgrade, interest and birthday gift texts.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.power;
import com.example.wby.facaizhu.fragment.BaseFragment;

public class Baiyin_fragment extends BaseFragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView; null before that call and after unbinding.
     */
    @BindView(R.id.vip_item_img)
    ImageView vipItemImg;
    @BindView(R.id.vip_item_title)
    TextView vipItemTitle;
    @BindView(R.id.vip_item_content)
    TextView vipItemContent;
    @BindView(R.id.vip_item_img1)
    ImageView vipItemImg1;
    @BindView(R.id.vip_item_title1)
    TextView vipItemTitle1;
    @BindView(R.id.vip_item_content1)
    TextView vipItemContent1;
    @BindView(R.id.vip_item_img2)
    ImageView vipItemImg2;
    @BindView(R.id.vip_item_title2)
    TextView vipItemTitle2;
    @BindView(R.id.vip_item_content2)
    TextView vipItemContent2;
    private power.InfoBean info;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments holding a power.InfoBean under "bean"; initViews dereferences info
        // without checking it for null.
        info = (power.InfoBean) getArguments().get("bean");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vip_item, null);
        return view;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // Only the content texts are set; the titles and images keep whatever the layout defines.
        vipItemContent.setText(info.getUpgradeGift());
        vipItemContent1.setText(info.getInterestGift());
        vipItemContent2.setText(info.getBirthdayGift());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView returns, so the fields can be used only by code
        // that runs after this point.
        ButterKnife.bind(this, view);
        return view;
    }
}
