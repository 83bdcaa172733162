/*
 * Shows two fragment pages for the user info passed in the "bean" extra, switched either by
 * swiping the pager or by two tab buttons. selectZcTab and selectSyTab restyle both tabs and move
 * the pager. onPageSelected calls the same methods, so swipes and tab taps end up on one path. The
 * static currentPage remembers the last page across instances. onRestart uses it to rebuild the
 * pager on that page.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.adapter.MyPagerAdapterAssets;
import com.example.wby.facaizhu.bean.homepage_login_beanv2;
import com.example.wby.facaizhu.fragment.homepage.AssetsSyFragment;
import com.example.wby.facaizhu.fragment.homepage.AssetsZcFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.view.AutoRadioGroup;

import java.util.ArrayList;

public class AssetsDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Static, so the value is shared by every instance of this activity; onCreate overwrites it
     * from the "currPage" extra, which defaults to 0.
     */
    private static int currentPage = 0;

    private MyPagerAdapterAssets pagerAdapter;
    private ViewPager viewPager;
    private AutoRadioGroup tabGroup;
    private RadioButton zcTab;
    private RadioButton syTab;
    private ImageView backButton;
    private ArrayList<Fragment> fragments;
    private homepage_login_beanv2.UsersInfoBean usersInfo;

    /**
     * Both fragments get the same Bundle with the same user info. The Zc fragment is added at
     * index 0 and the Sy fragment at index 1, matching the indexes used by selectZcTab and
     * selectSyTab.
     */
    private ArrayList<Fragment> buildFragments() {
        // Also fills the usersInfo field; if the extra is absent, getParcelableExtra returns null
        // and null is what the fragments receive.
        usersInfo = getIntent().getParcelableExtra("bean");
        ArrayList<Fragment> fragments = new ArrayList<>();
        AssetsSyFragment assetsSyFragment = new AssetsSyFragment();
        AssetsZcFragment assetsZcFragment = new AssetsZcFragment();
        Bundle bd = new Bundle();
        bd.putParcelable("bean", usersInfo);
        assetsSyFragment.setArguments(bd);
        assetsZcFragment.setArguments(bd);
        fragments.add(assetsZcFragment);
        fragments.add(assetsSyFragment);
        return fragments;
    }

    /**
     * Builds a new adapter over the existing fragments list and returns the pager to the
     * remembered page.
     */
    private void setupPager() {
        pagerAdapter = new MyPagerAdapterAssets(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Recorded so that setupPager can restore this page after a restart.
        currentPage = position;
        // Any index other than 0 is treated as the Sy tab.
        if (position == 0) {
            selectZcTab();
        } else {
            selectSyTab();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_assets_zcze:
                selectZcTab();
                break;
            case R.id.rb_assets_sytj:
                selectSyTab();
                break;
            case R.id.iv_assets_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The Sy tab gets blue text and the white shape, and the Zc tab the reverse; the pager then
     * moves to index 1.
     */
    private void selectSyTab() {
        zcTab.setTextColor(AppUtil.getColor2(R.color.white));
        syTab.setTextColor(AppUtil.getColor2(R.color.blue));
        zcTab.setBackgroundResource(R.drawable.assets_v2_left_tab_shape);
        syTab.setBackgroundResource(R.drawable.assets_v2_right_shape_white);
        viewPager.setCurrentItem(1);
    }

    private void selectZcTab() {
        zcTab.setTextColor(AppUtil.getColor2(R.color.blue));
        syTab.setTextColor(AppUtil.getColor2(R.color.white));
        zcTab.setBackgroundResource(R.drawable.assets_v2_left_shape_white);
        syTab.setBackgroundResource(R.drawable.assets_v2_right_tab_shape);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling the superclass handler.
        AssetsDetailActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assets_detail_v2_layout);
        backButton = (ImageView) findViewById(R.id.iv_assets_back);
        viewPager = (ViewPager) findViewById(R.id.vp_assets);
        tabGroup = (AutoRadioGroup) findViewById(R.id.rgb_assets_tab);
        zcTab = (RadioButton) findViewById(R.id.rb_assets_zcze);
        syTab = (RadioButton) findViewById(R.id.rb_assets_sytj);
        fragments = buildFragments();
        pagerAdapter = new MyPagerAdapterAssets(getSupportFragmentManager(), fragments);

        backButton.setOnClickListener(this);
        syTab.setOnClickListener(this);
        zcTab.setOnClickListener(this);
        // The page listener is registered before the initial tab selection, so the setCurrentItem
        // in selectZcTab or selectSyTab also reaches onPageSelected.
        viewPager.setOnPageChangeListener(this);
        tabGroup.setOnCheckedChangeListener(this);
        viewPager.setAdapter(pagerAdapter);

        // For a value other than 0 or 1, neither select method runs, so the tabs keep their layout
        // styling and the pager stays on the page setAdapter chose, while currentPage holds that
        // value.
        currentPage = getIntent().getIntExtra("currPage", 0);

        if (currentPage == 0) {
            selectZcTab();
        } else if (currentPage == 1) {
            selectSyTab();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This runs only while the checked button is being pressed, so check changes made in code
        // are ignored; a tap also reaches onClick, so the same select method can run twice.
        if (findViewById(checkedId).isPressed())
            switch (checkedId) {
                case R.id.rb_assets_sytj:
                    selectSyTab();
                    break;
                case R.id.rb_assets_zcze:
                    selectZcTab();
                    break;
            }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the pager on return to this activity, landing on the page stored in
        // currentPage.
        setupPager();
    }
}
