/*
 * Shows the investment range needed for each of the five membership tiers. onCreate sets the
 * layout, binds the annotated views through ButterKnife, then fills the five range texts; tapping
 * the exit button closes the screen.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;

public class VipUpdateActivity extends BaseActivity {

    @BindView(R.id.vipupdate_exit_btn)
    ImageView vipupdateExitBtn;
    @BindView(R.id.vip_quan_text)
    TextView vipQuanText;
    @BindView(R.id.vip_quan_text1)
    TextView vipQuanText1;
    @BindView(R.id.vip_quan_text2)
    TextView vipQuanText2;
    @BindView(R.id.vip_quan_text3)
    TextView vipQuanText3;
    @BindView(R.id.vip_quan_text4)
    TextView vipQuanText4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vipupdate_activity);
        // Must follow setContentView, because binding finds the views in the layout just set, and
        // must precede the setText calls, which use the bound fields.
        ButterKnife.bind(this);
        vipQuanText.setText("0≤投资金额(不包含现金券本金券)＜5万");
        vipQuanText1.setText("5万≤投资金额(不包含现金券本金券)＜100万");
        vipQuanText2.setText("100万≤投资金额(不包含现金券本金券)＜500万");
        vipQuanText3.setText("500万≤投资金额(不包含现金券本金券)＜1200万");
        vipQuanText4.setText("投资金额(不包含现金券本金券)≥1200万");
    }

    @OnClick(R.id.vipupdate_exit_btn)
    public void onClick() {
        finish();
    }
}
