/*
 * Shows the perks of one membership tier on the bojin_fragment layout, filling three content texts
 * from the power.InfoBean argument stored under "bean". createView reads the bean and inflates the
 * layout. onCreateView binds the six annotated text views with ButterKnife after the parent call.
 * initViews then writes the upgrade, interest and birthday gift texts.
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

public class Bojin_fragment extends BaseFragment {
    @BindView(R.id.bojin_vip_title)
    TextView bojinVipTitle;
    @BindView(R.id.bojin_vip_content)
    TextView bojinVipContent;
    @BindView(R.id.bojin_vip_title1)
    TextView bojinVipTitle1;
    @BindView(R.id.bojin_vip_content1)
    TextView bojinVipContent1;
    @BindView(R.id.bojin_vip_title2)
    TextView bojinVipTitle2;
    @BindView(R.id.bojin_vip_content2)
    TextView bojinVipContent2;
    private power.InfoBean info;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "bean" entry must be a power.InfoBean, since the cast throws ClassCastException for
        // any other type. A missing entry leaves info null for initViews.
        info = (power.InfoBean) getArguments().get("bean");
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bojin_fragment, null);
        return inflate;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // The title views keep what the layout sets; only the contents come from the bean.
        bojinVipContent.setText(info.getUpgradeGift());
        bojinVipContent1.setText(info.getInterestGift());
        bojinVipContent2.setText(info.getBirthdayGift());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are assigned here, after super.onCreateView has produced the view, and stay
        // null until then.
        ButterKnife.bind(this, view);
        return view;
    }
}
