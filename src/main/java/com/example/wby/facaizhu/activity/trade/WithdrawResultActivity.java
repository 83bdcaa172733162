/*
 * Result screen shown after a withdrawal. Every way out closes it and reopens the screen recorded
 * in the shared static BaseApplication.wayincard, then resets that marker to -1. The exit and
 * finish buttons go through onBackPressed. The trade-record row also opens DealRecord_Activity on
 * top of that reopened screen. Marker values other than 1 to 5 reopen nothing and only finish or
 * log.
 */
package com.example.wby.facaizhu.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.activity.ProntopagoActivity;
import com.example.wby.facaizhu.activity.homepage.AssetsDetail_Activity;
import com.example.wby.facaizhu.activity.homepage.DealRecord_Activity;
import com.example.wby.facaizhu.activity.homepage.PersonalCenterActivity;
import com.example.wby.facaizhu.activity.homepage.SnappedActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.AppUtil;

public class WithdrawResultActivity extends BaseActivity implements View.OnClickListener {
    ImageView exitButton;
    TextView finishButton;
    RelativeLayout tradeRecordLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_result_layout);
        exitButton = (ImageView) findViewById(R.id.btn_exit);
        finishButton = (TextView) findViewById(R.id.btn_finish);
        tradeRecordLayout = (RelativeLayout) findViewById(R.id.rl_trade_record);
        // All three views share this activity as their listener, so onClick tells them apart by
        // view id.
        exitButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        tradeRecordLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
            case R.id.btn_finish:
                onBackPressed();
                break;
            // The entry screen is started first and DealRecord_Activity second, so the record
            // screen ends up in front; it receives the extra "key" set to "3".
            case R.id.rl_trade_record:
                finish();
                returnToEntry();
                Intent intent = new Intent(this, DealRecord_Activity.class);
                intent.putExtra("key", "3");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 返回键
    @Override
    public void onBackPressed() {
        finish();
        returnToEntry();
    }

    // Opens the screen the withdrawal was started from, then clears the marker
    private void returnToEntry() {
        Logger.debug("devtag", "kk:" + BaseApplication.wayincard);
        // Marker values map to screens: 1 PersonalCenterActivity, 2 ProntopagoActivity, 3
        // SnappedActivity, 4 MainActivity, 5 AssetsDetail_Activity. For example, a marker of 3
        // opens SnappedActivity, and the marker then drops to -1. A value of -1 means no entry
        // screen was recorded, so only finish() runs.
        switch (BaseApplication.wayincard) {
            case -1:
                finish();
                break;
            case 1:
                Intent i1 = new Intent();
                // Each intent targets the application context's package, but it is launched from
                // this activity, so it joins this task.
                i1.setClass(AppUtil.getContext(), PersonalCenterActivity.class);
                startActivity(i1);
                break;
            case 2:
                Intent i2 = new Intent();
                i2.setClass(AppUtil.getContext(), ProntopagoActivity.class);
                startActivity(i2);
                break;
            case 3:
                Intent i3 = new Intent();
                i3.setClass(AppUtil.getContext(), SnappedActivity.class);
                startActivity(i3);
                break;
            case 4:
                Intent i4 = new Intent();
                i4.setClass(AppUtil.getContext(), MainActivity.class);
                startActivity(i4);
                break;
            case 5:
                Intent i5 = new Intent();
                i5.setClass(AppUtil.getContext(), AssetsDetail_Activity.class);
                startActivity(i5);
                break;
            default:
                Logger.debug("devtag", "??");
                break;
        }
        // The reset runs after every branch, so a later result screen reached without a fresh
        // marker reopens nothing.
        BaseApplication.wayincard = -1;
    }
}
