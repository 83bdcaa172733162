/*
 * Shows deal records as five lists (全部, 充值, 提现, 投资, 返款) stacked in one container, with one visible
 * at a time. onCreate reads the "key" extra, wires the title arrow to a drop-down popup of five
 * tabs, and calls selectFilter for the first choice. Each tab click marks itself selected, renames
 * the title and calls showFragment. showFragment creates any missing list, adds each one hidden
 * under its class name, then shows the chosen one. The arrow turns to 180 degrees when the popup
 * opens and back to 0 whenever it is dismissed.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.fragment.homepage.DealRecord_Fragmentv1;
import com.example.wby.facaizhu.fragment.homepage.DealRecord_Fragmentv2;
import com.example.wby.facaizhu.fragment.homepage.DealRecord_Fragmentv3;
import com.example.wby.facaizhu.fragment.homepage.DealRecord_Fragmentv4;
import com.example.wby.facaizhu.fragment.homepage.DealRecord_Fragmentv5;
import com.zhy.autolayout.AutoLinearLayout;

/**
 *说明:交易记录，展示充值，提现，投资，返款四种交易记录
 */

public class DealRecord_Activity extends BaseActivity {

    /**
     * Drop-down built in onCreate around the five tab views; each tab click dismisses it, which in
     * turn rotates the arrow back through the dismiss listener.
     */
    PopupWindow filterPopup;
    TextView titleText,allTab, rechargeTab, withdrawTab, investTab, refundTab;
    ImageView arrowImage;
    /**
     * The five lists are either recovered by tag in onCreate or created by showFragment;
     * showFragment only shows and hides them afterwards, and nothing here removes them from the
     * container.
     */
    DealRecord_Fragmentv1 allFragment;
    DealRecord_Fragmentv2 rechargeFragment;
    DealRecord_Fragmentv3 withdrawFragment;
    DealRecord_Fragmentv4 investFragment;
    DealRecord_Fragmentv5 refundFragment;
    /**
     * Scratch holder reused for each list's arguments; each newly created list gets its own new
     * Bundle, so this field ends up holding whichever was made last.
     */
    Bundle fragmentArgs;
    String typeKey;//进入此界面传入的intent参数，决定初始显示哪类交易记录
    AutoLinearLayout arrowLayout;

    Boolean expanded = false;

    /**
     * Animates the arrow image's rotation property between the two angles over 200 ms; it is
     * called with 0 to 180 when the popup opens and 180 to 0 when it closes, so the arrow's angle
     * tracks the popup.
     */
    private void rotateArrow(float fromDegrees, float toDegrees) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowImage, "rotation", fromDegrees, toDegrees);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float degrees = (float) animation.getAnimatedValue();
            }
        });
        animator.start();

    }

    /**
     * Maps the intent key to the first list: null or "none" picks 全部, and "2" to "5" pick 充值, 提现,
     * 投资, 返款, the same numbers showFragment takes. Any other string leaves title, tabs and lists
     * untouched. Only the chosen tab is set selected, because the tabs were just inflated and none
     * is selected yet.
     */
    private void selectFilter(String tab, Bundle savedInstanceState) {
        if (tab == null || "none".equals(tab)) {
            titleText.setText("全部");
            allTab.setSelected(true);
            showFragment(savedInstanceState, 1);
        } else if ("5".equals(tab)) {
            titleText.setText("返款");
            refundTab.setSelected(true);
            showFragment(savedInstanceState, 5);
        } else if ("4".equals(tab)) {
            titleText.setText("投资");
            investTab.setSelected(true);
            showFragment(savedInstanceState, 4);
        } else if ("3".equals(tab)) {
            titleText.setText("提现");
            withdrawTab.setSelected(true);
            showFragment(savedInstanceState, 3);
        } else if ("2".equals(tab)) {
            titleText.setText("充值");
            rechargeTab.setSelected(true);
            showFragment(savedInstanceState, 2);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_invest_out);
        // A failure while reading the extra is only logged and leaves typeKey null, which
        // selectFilter treats as 全部.
        try {
            typeKey = getIntent().getStringExtra("key");//读取传入的KEY
        }catch (Exception e){
            Logger.debug("dev","错误："+e);
        }
        arrowLayout=(AutoLinearLayout) findViewById(R.id.ll);
        arrowImage = (ImageView) findViewById(R.id.img);
        titleText=(TextView) findViewById(R.id.baina);
        ImageView backLayout = (ImageView) findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回按键，点击关闭当前界面
                onBackPressed();
            }
        });

        // The popup content is inflated without a parent; its five tabs must be found before
        // selectFilter runs, because selectFilter marks one of them selected.
        View view = View.inflate(AppUtil.getContext(), R.layout.homepage_deal_pop, null);
        allTab = (TextView) view.findViewById(R.id.tv1);
        rechargeTab = (TextView) view.findViewById(R.id.tv2);
        withdrawTab = (TextView) view.findViewById(R.id.tv3);
        investTab = (TextView) view.findViewById(R.id.tv4);
        refundTab = (TextView) view.findViewById(R.id.tv5);
        if (savedInstanceState != null) {
            // Made again (e.g. the phone turned): the manager has restored the five lists under
            // their class names.
            allFragment = (DealRecord_Fragmentv1) getSupportFragmentManager().findFragmentByTag(DealRecord_Fragmentv1.class.getName());
            rechargeFragment = (DealRecord_Fragmentv2) getSupportFragmentManager().findFragmentByTag(DealRecord_Fragmentv2.class.getName());
            withdrawFragment = (DealRecord_Fragmentv3) getSupportFragmentManager().findFragmentByTag(DealRecord_Fragmentv3.class.getName());
            investFragment = (DealRecord_Fragmentv4) getSupportFragmentManager().findFragmentByTag(DealRecord_Fragmentv4.class.getName());
            refundFragment = (DealRecord_Fragmentv5) getSupportFragmentManager().findFragmentByTag(DealRecord_Fragmentv5.class.getName());
        }
        selectFilter(typeKey, savedInstanceState);//根据所给KEY初始化初始显示标签,全部中,充值中,投资中,返款中,提现中
        // Each of the five handlers clears the other four tabs so exactly one stays selected. Each
        // also reuses the savedInstanceState captured by onCreate; after a recreation that bundle
        // stays non-null, so showFragment keeps depending on the restored lists.
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTab.setSelected(true);
                rechargeTab.setSelected(false);
                withdrawTab.setSelected(false);
                investTab.setSelected(false);
                refundTab.setSelected(false);
                titleText.setText("全部");
                showFragment(savedInstanceState, 1);
                filterPopup.dismiss();
            }
        });
        rechargeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeTab.setSelected(true);
                allTab.setSelected(false);
                withdrawTab.setSelected(false);
                investTab.setSelected(false);
                refundTab.setSelected(false);
                titleText.setText("充值");
                showFragment(savedInstanceState, 2);
                filterPopup.dismiss();
            }
        });
        withdrawTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawTab.setSelected(true);
                allTab.setSelected(false);
                rechargeTab.setSelected(false);
                investTab.setSelected(false);
                refundTab.setSelected(false);
                titleText.setText("提现");
                showFragment(savedInstanceState, 3);
                filterPopup.dismiss();
            }
        });
        investTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                investTab.setSelected(true);
                allTab.setSelected(false);
                withdrawTab.setSelected(false);
                rechargeTab.setSelected(false);
                refundTab.setSelected(false);
                titleText.setText("投资");
                showFragment(savedInstanceState, 4);
                filterPopup.dismiss();
            }
        });
        refundTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundTab.setSelected(true);
                allTab.setSelected(false);
                withdrawTab.setSelected(false);
                investTab.setSelected(false);
                rechargeTab.setSelected(false);
                titleText.setText("返款");
                showFragment(savedInstanceState, 5);
                filterPopup.dismiss();
            }
        });
        // Size is fixed at 115 by 224 dp, converted to pixels. A background drawable together with
        // focusable and outside-touchable lets a tap outside, or the back key, close the popup,
        // and that fires the dismiss listener below.
        filterPopup = new PopupWindow(view, AppUtil.dpToPx(115), AppUtil.dpToPx(224));
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        // Every way the popup closes, whether a tab click or a tap outside, comes through here, so
        // the arrow is turned back in one place.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateArrow(180, 0);

            }
        });
        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("dev","动画");
                rotateArrow(0, 180);
                // Anchored below the arrow row, shifted 1 dp left and 7 dp up.
                filterPopup.showAsDropDown(arrowLayout, AppUtil.dpToPx(-1), AppUtil.dpToPx(-7));
            }
        });
    }
    /**
     * index 1 to 5 picks 全部, 充值, 提现, 投资, 返款, and any other value only logs. After a recreation it
     * switches the restored lists, and does nothing when none was restored.
     */
    public void showFragment(Bundle savedInstanceState, int index) {
        // On a fresh start this always proceeds. After a recreation it proceeds only when the 全部
        // list was found by tag; the other four are not checked here, so any of them still null is
        // created new below.
        if (savedInstanceState == null || allFragment != null) {//无保存状态时，以下为五种记录的创建
            if (allFragment == null) {//未创建
                allFragment = new DealRecord_Fragmentv1();//创建
                fragmentArgs = new Bundle();//创建Bundl传参
                fragmentArgs.putString("page", "1");//数字设定页面标志
                allFragment.setArguments(fragmentArgs);//传参
            }
            if (rechargeFragment == null) {
                rechargeFragment = new DealRecord_Fragmentv2();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("page", "2");
                rechargeFragment.setArguments(fragmentArgs);
            }
            if (withdrawFragment == null) {
                withdrawFragment = new DealRecord_Fragmentv3();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("page", "3");
                withdrawFragment.setArguments(fragmentArgs);
            }
            if (investFragment == null) {
                investFragment = new DealRecord_Fragmentv4();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("page", "4");
                investFragment.setArguments(fragmentArgs);
            }
            if (refundFragment == null) {
                refundFragment = new DealRecord_Fragmentv5();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("page", "5");
                refundFragment.setArguments(fragmentArgs);
            }
            //以下5个if将未添加的记录页加入容器并隐藏
            if (!allFragment.isAdded()) {
                // The tag is the class name, which is what onCreate searches for after a
                // recreation; restored lists report isAdded and skip these transactions.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.zanwei, allFragment, allFragment.getClass().getName())
                        .hide(allFragment)
                        .commit();
            }
            if (!rechargeFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.zanwei, rechargeFragment, rechargeFragment.getClass().getName())
                        .hide(rechargeFragment)
                        .commit();
            }
            if (!withdrawFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.zanwei, withdrawFragment, withdrawFragment.getClass().getName())
                        .hide(withdrawFragment)
                        .commit();
            }
            if (!investFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.zanwei, investFragment, investFragment.getClass().getName())
                        .hide(investFragment)
                        .commit();
            }
            if (!refundFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.zanwei, refundFragment, refundFragment.getClass().getName())
                        .hide(refundFragment)
                        .commit();
            }

            //根据传来的index显示相应的fragment
            switch (index) {
                // Each case shows one list and hides the other four in a single commit. For
                // example, index 3 shows the 提现 list and hides 全部, 充值, 投资 and 返款.
                case 1:
                    getSupportFragmentManager().beginTransaction()
                            .show(allFragment)
                            .hide(rechargeFragment)
                            .hide(investFragment)
                            .hide(withdrawFragment)
                            .hide(refundFragment)
                            .commit();
                    break;
                case 2:
                    getSupportFragmentManager().beginTransaction()
                            .hide(allFragment)
                            .show(rechargeFragment)
                            .hide(investFragment)
                            .hide(withdrawFragment)
                            .hide(refundFragment)
                            .commit();
                    break;
                case 3:
                    getSupportFragmentManager().beginTransaction()
                            .hide(allFragment)
                            .hide(rechargeFragment)
                            .hide(investFragment)
                            .show(withdrawFragment)
                            .hide(refundFragment)
                            .commit();
                    break;
                case 4:
                    getSupportFragmentManager().beginTransaction()
                            .hide(allFragment)
                            .hide(rechargeFragment)
                            .show(investFragment)
                            .hide(withdrawFragment)
                            .hide(refundFragment)
                            .commit();
                    break;
                case 5:
                    getSupportFragmentManager().beginTransaction()
                            .hide(allFragment)
                            .hide(rechargeFragment)
                            .hide(investFragment)
                            .hide(withdrawFragment)
                            .show(refundFragment)
                            .commit();
                    break;
                // Whichever list was visible before stays visible.
                default:
                    Logger.debug("dev", "智障");
            }

        }
    }
    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of going through the default back handling.
        this.finish();
    }
}
