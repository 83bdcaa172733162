/*
 * Shows three gift texts taken from a power.InfoBean that arrives in the fragment arguments under
 * "bean". createView stores the bean and inflates huangjin_vip_item. onCreateView wraps the base
 * class's view creation and binds the annotated TextViews with ButterKnife, keeping the Unbinder.
 * initViews writes the bean's texts into the three content views. onDestroyView releases the
 * bindings.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.power;
import com.example.wby.facaizhu.fragment.BaseFragment;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class Huangjin_fragment extends BaseFragment {

    /**
     * Set in createView from the arguments and read in initViews.
     */
    private power.InfoBean infoBean;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Each id must exist in the inflated view, or binding fails for that field.
     */
    @BindView(R.id.huangjin_vip_title)
    TextView huangjinVipTitle;
    @BindView(R.id.huangjin_vip_content)
    TextView huangjinVipContent;
    @BindView(R.id.huangjin_vip_title1)
    TextView huangjinVipTitle1;
    @BindView(R.id.huangjin_vip_content1)
    TextView huangjinVipContent1;
    @BindView(R.id.huangjin_vip_title2)
    TextView huangjinVipTitle2;
    @BindView(R.id.huangjin_vip_content2)
    TextView huangjinVipContent2;

    public Huangjin_fragment() {
        // never true at runtime; only references the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a power.InfoBean under "bean"; any other value makes this cast
        // throw, and missing arguments throw before the cast.
        infoBean = (power.InfoBean) getArguments().get("bean");
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.huangjin_vip_item, null);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Only the content views are filled; the title views keep the text from the layout.
        huangjinVipContent.setText(infoBean.getUpgradeGift());
        huangjinVipContent1.setText(infoBean.getInterestGift());
        huangjinVipContent2.setText(infoBean.getBirthdayGift());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, after it has been created.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check turns a repeated call into a no-op; a second unbind would otherwise
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
