/*
 * Runs the top-level earn screen: a collapsing header banner above four tabs backed by a
 * ViewPager, all inside a pull-to-refresh layout. Pull-to-refresh is allowed only while the app
 * bar is fully expanded, and a refresh calls the static refresh of the four page fragments. The
 * header and refresh layout sit in static fields so showBanner can reach the header without an
 * instance; onDestroyView clears them only if they still belong to this fragment's view.
 */
package com.example.wby.facaizhu.fragment.earn;

import android.os.Build;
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
import com.example.wby.facaizhu.adapter.MyPagerAdapter_gs;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.squareup.picasso.Picasso;

public class Earn_Fragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MyPagerAdapter_gs adapter;
    /**
     * Static so that showBanner can reach the header without an instance. It holds the view from
     * the latest createView until that view is destroyed.
     */
    private static ImageView headerImage;
    private View rootView;
    private AppBarLayout appBarLayout;
    /**
     * One title per tab, indexed by tab position; it needs at least as many entries as the adapter
     * has pages.
     */
    private String[] tabTitles = {"全部", "短期", "中期", "长期"};
    /**
     * Static like headerImage and cleared the same way in onDestroyView.
     */
    private static SwipeRefreshLayout refreshLayout2;

    public Earn_Fragment() {

    }

    /**
     * Does nothing while no header view exists. A null or empty imgUrl keeps the current image but
     * still binds the click to link.
     */
    public static void showBanner(final String link, String imgUrl) {
        if (headerImage == null) {
            return;
        }
        if (imgUrl != null && !"".equals(imgUrl)) {
            if (imgUrl.contains(";")) {
                imgUrl = imgUrl.replace(";", "");
            }
            Picasso.with(AppUtil.getContext())
                    .load("https://" + imgUrl)
                    .placeholder(R.drawable.gs_img_banner_an)
                    .fit()
                    .centerCrop()
                    .into(headerImage);
        }
        headerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppUtil.openUrl(link);
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.earn, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        headerImage = (ImageView) rootView.findViewById(R.id.header);
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) headerImage.getLayoutParams();
        int width = AppUtil.getScreenWidth();
        lp.width = width;
        // The header keeps a 2:1 ratio to screen width; 1080 px wide gives 540 px high.
        lp.height = width / 2;
        headerImage.setLayoutParams(lp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            headerImage.setFitsSystemWindows(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            headerImage.setFitsSystemWindows(false);
        }
        adapter = new MyPagerAdapter_gs(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        refreshLayout2 = (SwipeRefreshLayout) rootView.findViewById(R.id.content_view);
        refreshLayout2.setOnRefreshListener(this);
        // The spinner shows right away; onRefresh, called from initViews, turns it off.
        refreshLayout2.setRefreshing(true);
        // With four pages, a limit of 3 keeps every page alive from any position.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
        refreshLayout2.setColorSchemeResources(R.color.blue);
        // Titles are set after setupWithViewPager, which builds the tabs from the adapter.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        return rootView;
    }

    @Override
    public void onRefresh() {
        Logger.debug("jdoe", "刷新。。。。");
        try{
            PageFragment_v0_gs.refresh();
            PageFragment_v1_gs.refresh();
            PageFragment_v2_gs.refresh();
            PageFragment_v3_gs.refresh();
            // The spinner is turned off as soon as the four calls return, and the catch does the
            // same if any of them throws, so an exception does not leave it spinning.
            refreshLayout2.setRefreshing(false);
        }catch (Exception e){
            Logger.debug("jdoe", "唉" + e);
            refreshLayout2.setRefreshing(false);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        BaseApplication.main3 = true;
        onRefresh();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //如果verticalOffset = 0,则header完全展开，每彻底收缩
        if (verticalOffset == 0) {
            refreshLayout2.setEnabled(true);
        } else {
            // Any nonzero offset means the header is partly collapsed; swiping is disabled so a
            // downward drag expands the app bar instead of starting a refresh.
            refreshLayout2.setEnabled(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The offset listener is attached only while the fragment is resumed.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Comparing against this view's children leaves the fields alone if a newer createView has
        // already replaced them.
        if (rootView != null && headerImage == rootView.findViewById(R.id.header)) {
            headerImage = null;
        }
        if (rootView != null && refreshLayout2 == rootView.findViewById(R.id.content_view)) {
            refreshLayout2 = null;
        }
    }
}
