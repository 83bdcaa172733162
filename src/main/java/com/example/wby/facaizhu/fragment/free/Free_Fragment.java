/*
 * Hosts the price-filtered product lists in a ViewPager with scrollable tabs, under a collapsing
 * header image and inside a pull-to-refresh layout. The header image is static, so the page
 * fragments' static loaders can call showHeader once their data arrives. A pull-to-refresh, and
 * the first initViews, call the static reload or refresh methods of the four page classes.
 * Pull-to-refresh is enabled only while the app bar is fully expanded, so the pull gesture does
 * not clash with collapsing the header.
 */
package com.example.wby.facaizhu.fragment.free;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.adapter.MyPagerAdapter_bn;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.squareup.picasso.Picasso;

public class Free_Fragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,SwipeRefreshLayout.OnRefreshListener{

    private MyPagerAdapter_bn pagerAdapter;
    private ViewPager viewPager;
    /**
     * This field always holds the view from the most recent createView. If showHeader is called
     * before any createView, headerImage is still null and the call throws.
     */
    private static ImageView headerImage;
    private View rootView;
    private AppBarLayout appBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TabLayout tabLayout;

    private String[] filterTitles = new String[] {"全部", "0~500元", "500~1000元", "1000元以上"};

    public static void showHeader(final String linkUrl, String imgUrl) {
        if(imgUrl!=null&&!"".equals(imgUrl)) {
            if (imgUrl.contains(";")) {
                imgUrl = imgUrl.replace(";", "");
            }
            Picasso.with(AppUtil.getContext()).
                    load("http://" + imgUrl).
                    placeholder(R.drawable.bn_img_banner_an).
                    fit().
                    centerCrop().
                    into(headerImage);
        }
        // Each call replaces the previous listener, so a tap opens the linkUrl of the latest
        // response.
        headerImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              AppUtil.openUrl(linkUrl);
            }
        });
  
        
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.free, null);

        viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
        headerImage = (ImageView) rootView.findViewById(R.id.header);

        CollapsingToolbarLayout.LayoutParams m_lpmIcon = (CollapsingToolbarLayout.LayoutParams) headerImage.getLayoutParams();
        m_lpmIcon = (CollapsingToolbarLayout.LayoutParams) headerImage.getLayoutParams();
        // The header is sized to a 2:1 ratio: on a 1080 px wide screen it gets 1080 × 540.
        m_lpmIcon.width = AppUtil.getScreenWidth();
        m_lpmIcon.height = (AppUtil.getScreenWidth() / 2);
        headerImage.setLayoutParams(m_lpmIcon);
        pagerAdapter=new MyPagerAdapter_bn(getChildFragmentManager());


        viewPager.setAdapter(pagerAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.content_view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is shown from the start and is cleared in onRefresh once all four page
        // loaders have been called.
        mSwipeRefreshLayout.setRefreshing(true);
        // With a limit of 3, every page of a four-page adapter stays within range of any selected
        // page. The pages are therefore not destroyed when the user swipes between them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout=(TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


        appBar=(AppBarLayout)rootView.findViewById(R.id.appbar);
        if (appBar != null) appBar.addOnOffsetChangedListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);

        // The titles from filterTitles replace those of the adapter's tabs. If the adapter had
        // more than four pages, the loop would index past the end of the array.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(filterTitles[i]);
        }

        return rootView;
    }

    @Override
    public void onRefresh() {
        try {
            PageFragment_v0_bn.reload();
            PageFragment_v1_bn.reload();
            PageFragment_v2_bn.refresh();
            PageFragment_v3_bn.refresh();
            mSwipeRefreshLayout.setRefreshing(false);
        }catch (Exception e){
            Logger.debug("xyz","唉"+e);
        }
        Logger.debug("xyz","刷新");
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // main2 is set before the refresh; the page loaders set it back to false when their
        // responses succeed.
        BaseApplication.main2 =true;
        onRefresh();
    }



    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


        // An offset of 0 means the app bar is fully expanded. Any other offset means it is at
        // least partly collapsed, so pull-to-refresh is turned off.
        if (verticalOffset == 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // onResume registers the listener again, so offsets are not tracked while the fragment is
        // paused.
        appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBar.addOnOffsetChangedListener(this);
    }
}
