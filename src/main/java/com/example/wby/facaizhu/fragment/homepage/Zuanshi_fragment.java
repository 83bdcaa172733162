/*
 * Shows three gift descriptions from a power.InfoBean passed in the fragment arguments under
 * "bean". createView stores the bean and inflates the layout, onCreateView binds the annotated
 * TextViews to the view returned by the base class, and initViews writes the upgrade, interest and
 * birthday gift texts into the three content views. initViews therefore needs both the bean and
 * the bindings to be set before it runs. The three title views are not written here and keep
 * whatever their layout gives them.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.power;
import com.example.wby.facaizhu.fragment.BaseFragment;

public class Zuanshi_fragment extends BaseFragment {
    @BindView(R.id.zuanshi_vip_title)
    TextView zuanshiVipTitle;
    @BindView(R.id.zuanshi_vip_content)
    TextView zuanshiVipContent;
    @BindView(R.id.zuanshi_vip_title1)
    TextView zuanshiVipTitle1;
    @BindView(R.id.zuanshi_vip_content1)
    TextView zuanshiVipContent1;
    @BindView(R.id.zuanshi_vip_title2)
    TextView zuanshiVipTitle2;
    @BindView(R.id.zuanshi_vip_content2)
    TextView zuanshiVipContent2;
    private power.InfoBean bean;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument is cast straight to InfoBean, so a value of any other type under "bean"
        // throws ClassCastException.
        bean = (power.InfoBean) getArguments().get("bean");
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.zuanshi_fragment, null);
        return inflate;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        zuanshiVipContent.setText(bean.getUpgradeGift());
        zuanshiVipContent1.setText(bean.getInterestGift());
        zuanshiVipContent2.setText(bean.getBirthdayGift());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view that the base class returns, after super.onCreateView has
        // finished.
        ButterKnife.bind(this, view);
        return view;
    }


}
