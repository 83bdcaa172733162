/*
 * Shows one fixed product passed in the intent under "bean": its title in the header, two
 * fragments that both get the same product, and a buy button. A product whose status is "1" shows
 * as sold out with the button disabled; otherwise a tap opens SnappedActivity with the product
 * when the user is logged in, or LoginActivity when not.
 */
package com.example.wby.facaizhu.activity.earn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.homepage.SnappedActivity;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.fragment.earn.EarnVertical1_Fragment;
import com.example.wby.facaizhu.fragment.earn.EarnVertical2_Fragment;
import com.example.wby.facaizhu.util.AppUtil;

/**
 * Fixed product detail: the summary page over the detail tabs in a DragLayout, both given the
 * product under "bean", and the buy button leading to SnappedActivity.
 */
public class EarnDetail_Activity extends BaseActivity {

    private earn_bean.ProductBean product;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_detail);
        // Every caller passes the product under "bean".
        product = getIntent().getParcelableExtra("bean");

        ((ImageView) findViewById(R.id.earn_detail_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView titleText = (TextView) findViewById(R.id.earn_detail_title);
        // product is used without a null check, so starting this screen without a "bean" extra
        // throws here.
        titleText.setText(product.getTitle());
        // Selection is what lets a TextView set to marquee ellipsizing scroll a title too long to
        // fit.
        titleText.setSelected(true);

        // On a recreation the fragment manager restores both fragments with their arguments, so
        // adding them again would put a second copy into R.id.first and R.id.second.
        if (savedInstanceState == null) {
            // One Bundle holding the product under "bean" is given to both fragments as their
            // arguments.
            Bundle item = new Bundle();
            item.putParcelable("bean", product);
            EarnVertical1_Fragment firstFragment = new EarnVertical1_Fragment();
            firstFragment.setArguments(item);
            EarnVertical2_Fragment secondFragment = new EarnVertical2_Fragment();
            secondFragment.setArguments(item);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.first, firstFragment).add(R.id.second, secondFragment).commit();
        }

        TextView buyButton = (TextView) findViewById(R.id.earn_detail_buy);
        // Comparing from the constant side means a null status counts as not sold out and never
        // throws.
        if ("1".equals(product.getProductStatus())) {
            buyButton.setText("已售罄");
            buyButton.setBackgroundColor(AppUtil.getColor2(R.color.sale_out_gray));
            // A disabled button ignores clicks, so the listener below never runs for a sold-out
            // product.
            buyButton.setEnabled(false);
        }
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read on each tap rather than once at creation, so a change to it
                // while this screen is open takes effect on the next tap.
                if (BaseApplication.isLogin) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", product);
                    intent.setClass(AppUtil.getContext(), SnappedActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(EarnDetail_Activity.this, LoginActivity.class));
                }
            }
        });
    }
}
