/*
 * Invitation screen whose three click targets share one onClick. The share button calls showShare,
 * the check text opens MyInvitePresentActivity, and the back icon leaves through onBackPressed.
 */
package com.example.wby.facaizhu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;

public class InviteGetGiftActivity extends BaseActivity implements View.OnClickListener {
    Button shareButton;
    ImageView backButton;
    TextView checkText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_guys_layout);
        shareButton = (Button) findViewById(R.id.btn_share);
        backButton = (ImageView) findViewById(R.id.btn_back);
        checkText = (TextView) findViewById(R.id.tv_check);

        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        checkText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is on view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                showShare();
                break;
            case R.id.tv_check:
                startActivity(new Intent(this, MyInvitePresentActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and finish() then closes the screen whatever that
        // handling did.
        super.onBackPressed();
        this.finish();
    }
}
