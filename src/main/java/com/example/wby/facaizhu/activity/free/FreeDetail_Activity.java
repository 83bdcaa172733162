/*
 * Shows one product's detail page. The product comes in as the "bean" extra, is shown in the title
 * bar and is handed to two fragments placed in a DragLayout. A pay button leads to the payment
 * screen, or to login for a visitor who is not logged in. The title bar, its text and the pay
 * button are kept in static fields so other code can fade the bar through setTitleAlpha and
 * resetTitleAlpha and switch the button through setPayButtonState. Those static methods work only
 * after onCreate has set the fields and before onDestroy clears them.
 */
package com.example.wby.facaizhu.activity.free;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.ProntopagoActivity;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.free_beanv3;
import com.example.wby.facaizhu.fragment.free.FreeVertical1_Fragment;
import com.example.wby.facaizhu.fragment.free.FreeVertical2_Fragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.view.AlertDialog;
import com.example.wby.facaizhu.view.DragLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class FreeDetail_Activity extends BaseActivity {

    /**
     * These views are static so the static methods below can reach them. They point at the views
     * of the most recently created instance until it is destroyed, and those methods need onCreate
     * to have run first.
     */
    private static AutoLinearLayout titleLayout;
    private static TextView titleText;
    private static TextView payButton;
    private FreeVertical1_Fragment firstFragment;
    private FreeVertical2_Fragment secondFragment;
    private DragLayout dragLayout;
    private free_beanv3.ProductBean product;
    /**
     * Every setTitleAlpha call recomputes this from the screen height. It stays 0 until the first
     * call.
     */
    static int scale;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The check against this instance's own R.id.baina view matters when an older instance is
        // destroyed after a newer one has been created. It stops the older instance from clearing
        // fields the newer one now owns.
        if (payButton != null && payButton == findViewById(R.id.baina)) {
            titleLayout = null;
            titleText = null;
            payButton = null;
        }
        super.onDestroy();
    }

    //样式处理
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and up, the layout extends under a fully transparent status bar. On API 19 and
        // 20, the bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 布局延伸到状态栏下方，状态栏透明
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.free_detail);
        // This extra must be present, because initViews calls product.getTitle() straight away and
        // the pay button reads the product again.
        product = getIntent().getParcelableExtra("bean");
        initViews();

    }

    private void initViews() {
        ((ImageView) (findViewById(R.id.img_tou_fl))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the dialog places the call directly with ACTION_CALL rather than
                // opening the dialer. The cancel handler adds no action of its own.
                new AlertDialog(FreeDetail_Activity.this).builder().setTitle("客服热线").setMessage("400-555-0100").
                        setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                //url:统一资源定位符
                                //uri:统一资源标示符（更广）
                                Uri data = Uri.parse("tel:4005550100");
                                // 设置数据
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });

        //返回 退出
        ((ImageButton) findViewById(R.id.free_detail_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreeDetail_Activity.this.onBackPressed();
            }
        });

        //标题
        titleText = (TextView) findViewById(R.id.he);
        titleText.setText(product.getTitle());
        titleText.setSelected(true);
        // Both fragments get the same Bundle, so each one reads the same product under "bean".
        Bundle item = new Bundle();
        item.putParcelable("bean", product);
        firstFragment = new FreeVertical1_Fragment();
        firstFragment.setArguments(item);
        secondFragment = new FreeVertical2_Fragment();
        secondFragment.setArguments(item);
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.first, firstFragment).add(R.id.second, secondFragment).commit();
        //布局监听
        DragLayout.OnNextPageListener next = new DragLayout.OnNextPageListener() {
            @Override
            public void onNextPage() {
            }
        };
        dragLayout = (DragLayout) findViewById(R.id.draglayout);
        dragLayout.setNextPageListener(next);
        titleLayout = (AutoLinearLayout) findViewById(R.id.title);

        //选择收益方式的按钮
        payButton = (TextView) findViewById(R.id.baina);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("wby", "白拿：是否登录：" + BaseApplication.isLogin);
                // When logged in, the chosen earning option comes from
                // firstFragment.getSelectedDetail() and the other extras come from the product.
                // Otherwise the visitor goes to LoginActivity, and this handler does not resume
                // the payment afterwards.
                if (BaseApplication.isLogin) {
                    Intent pay = new Intent();
                    pay.putExtra("bean", firstFragment.getSelectedDetail());
                    pay.putExtra("id", product.getId());
                    pay.putExtra("description", product.getIntroduction());
                    pay.putExtra("title", product.getTitle());
                    pay.putExtra("img", product.getProductImageUrl());
                    pay.setClass(AppUtil.getContext(), ProntopagoActivity.class);
                    startActivity(pay);
                } else {
                    Intent intent = new Intent(FreeDetail_Activity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    //标题栏颜色渐变
    public static void setTitleAlpha(int i) {

        // Integer division: a height of 1920 gives scale 1 and a height of 2560 gives scale 2.
        // Heights below 1280 use 1 directly.
        if (AppUtil.getScreenHeight() >= 1280)
            scale = AppUtil.getScreenHeight() / 1280;
        else
            scale = 1;
        // With scale 2, i runs from 0 to 510. For i = 300 the background alpha is 150 and the text
        // alpha is 300f/2/255, about 0.59. Values below 0 hide the bar and values above 510 make
        // it fully opaque.
        if (i >= 0 && i <= scale * 255) {
            titleLayout.getBackground().setAlpha(i / scale);  //得以根据屏幕大小适配背景颜色渐变阈值！！
            titleText.setAlpha((float) i / scale / 255);
        } else if (i < 0) {
            titleLayout.getBackground().setAlpha(0);
            titleText.setAlpha(0);
        } else {
            titleLayout.getBackground().setAlpha(255);
            titleText.setAlpha((float) 1);
        }
    }

    public static void resetTitleAlpha() {

        // Same end state as setTitleAlpha with a negative value.
        titleLayout.getBackground().setAlpha(0);
        titleText.setAlpha((float) 0);
    }

    /**
     * A null argument throws NullPointerException when it is unboxed. The text and the enabled
     * state change together, so the button can only be tapped while it reads "立即白拿".
     */
    public static void setPayButtonState(Boolean state) {
        if (state)
            payButton.setText("立即白拿");
        else
            payButton.setText("请选择收益方式");
        payButton.setEnabled(state);
    }


}
