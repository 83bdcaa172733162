/*
 * Shows the trial money card screen; back returns, and the use button opens MainActivity with the
 * extra "wby" set to "licai" and then finishes this screen, so going back from the main screen
 * does not land here again.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.util.AppUtil;

/**
 * 体验金详情: the fixed trial money card with its rules. 立即使用 goes to the product list, as the
 * unused cards do.
 */
public class MyCardDetail_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_detail);
        ((ImageView) findViewById(R.id.mycard_detail_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.mycard_detail_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("wby", "licai");
                intent.setClass(AppUtil.getContext(), MainActivity.class);
                startActivity(intent);
                // Finishing after startActivity removes this detail screen from the back stack.
                finish();
            }
        });
    }
}
