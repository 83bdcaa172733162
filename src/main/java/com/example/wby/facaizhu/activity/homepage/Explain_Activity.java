/*
 * Builds a static help screen that explains four kinds of voucher: principal coupons, cash
 * coupons, rate-boost coupons and trial funds. Each section is one ExpandableInfoView made by
 * buildView from a title, a description, a rules heading and a list of rule strings. The result is
 * appended to the container, with a separator line after each of the first three sections. The
 * back icon and the back key both end the activity.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.view.ExpandableInfoView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class Explain_Activity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_explain);

        // Vertical container that receives every section and separator in the order of the addView
        // calls below.
        AutoLinearLayout layout = (AutoLinearLayout)  findViewById(R.id.kk);
        ImageView back = (ImageView) findViewById(R.id.explain_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Three separate inflations are needed because a View can have only one parent; adding the
        // same separator twice would throw IllegalStateException.
        View line1 = AppUtil.inflateView(R.layout.include_horizontal_partingline);
        View line2 = AppUtil.inflateView(R.layout.include_horizontal_partingline);
        View line3 = AppUtil.inflateView(R.layout.include_horizontal_partingline);
        // Full width and wrap height, used only for the separators; the info views are added
        // without explicit layout params.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        ExpandableInfoView exView1 = new ExpandableInfoView();
        ExpandableInfoView exView2 = new ExpandableInfoView();
        ExpandableInfoView exView3 = new ExpandableInfoView();
        ExpandableInfoView exView4 = new ExpandableInfoView();

        // One rule list per section, handed to buildView as its last argument.
        ArrayList<String> strArray1 = new ArrayList<String>();
        ArrayList<String> strArray2 = new ArrayList<String>();
        ArrayList<String> strArray3 = new ArrayList<String>();
        ArrayList<String> strArray4 = new ArrayList<String>();

        strArray1.add("本金券在投资中可抵部分虚拟本金，每次投资只可使用一张本金券，不可叠加。");
        strArray1.add("每张本金券只可使用一次，不拆分不找零，使用过后自动作废。");
        strArray1.add("本金券需按平台规则使用，如：本金券的使用条件为投资满XXXX元可用且期限≥XX天，则实投本金和期限需满足投资要求，才可使用。");
        strArray1.add("部分本金券无使用限制，即投资总额（实投本金+虚拟本金）达到起投额即可使用。");
        strArray1.add("本金券为虚拟本金，属于发财猪赠送用户的特别福利之一，只可领取利息，不可提现。");
        strArray1.add("超过有效期的本金券将不可使用。（例如：投资总额200元，本金使用150元，本金券使用50元，到期后用户能提现200元投资总额产生的收益+本金150元。）");
        strArray1.add("部分产品不可使用卡券。");

        strArray2.add("现金券适用于新手体验标以外的固收产品，不可叠加使用。");
        strArray2.add("现金券必须在有效期内使用，过期作废。");
        strArray2.add("现金券需按平台规则使用，如：现金券的使用条件为投资满XXXX元可用且期限≥XX天，则实投本金和期限需满足投资要求，才可使用。");
        strArray2.add("部分现金券无使用限制，即投资总额（实投本金+虚拟本金）达到起投额即可使用。");
        strArray2.add("现金券不可与加息券同时使用。");
        strArray2.add("每张现金券仅能使用一次，不可拆分使用。");
        strArray2.add("部分产品不可使用卡券。");

        strArray3.add("加息券每次仅可使用一张，不可叠加使用。");
        strArray3.add("加息券一次性使用，使用后系统回收。");
        strArray3.add("加息券必须在有效期内使用，过期作废。");
        strArray3.add("加息券不可与现金券同时使用。");
        strArray3.add("部分产品不可使用卡券");

        strArray4.add("体验金仅用于投资发财猪体验标产品，其他产品不可用。");
        strArray4.add("体验金仅限一次性使用，不可拆分。");
        strArray4.add("体验金不可提现，所产生的收益可于首次投资后进行提现。");


        // The on-screen order is set here: principal, line3, cash, line1, rate-boost, line2, trial
        // funds, so the separator variables are used out of numeric order and the last section
        // gets none.
        layout.addView(exView1.buildView("本金券", "本金券是发财猪平台给用户发放的一种投资抵用券，" +
                        "以虚拟本金形式存在。持有本金券的会员可在发财猪投资项目时，以100元本金券抵作100元的虚拟本金进行投资，本金券投资之后不可提现。"
                , "·本金券使用规则", strArray1).getRootView());
        layout.addView(line3.getRootView(), param);

        layout.addView(exView2.buildView("现金券", "现金券是一种可在投资过程中抵扣现金的电子虚拟卡券，" +
                        "仅限在发财猪平台内满足条件时使用，到期后可按现金券面值返现。" +
                        "用户可在“我的账户-我的卡券”中进行查看。"
                , "·现金券使用规则", strArray2).getRootView());
        layout.addView(line1.getRootView(), param);

        layout.addView(exView3.buildView("加息券", "加息券可在投资过程中增加投资人所投资项目的年化收益率的电子券，" +
                        "根据所使用的加息券的年化利率，获得额外的收益奖励，用户可在“我的账户-我的卡券”中进行查看。"
                , "·加息券使用规则", strArray3).getRootView());
        layout.addView(line2.getRootView(), param);
        layout.addView(exView4.buildView("体验金", "体验金是指平台给新注册用户的虚拟投资金额，用户可用于投资新手体验标，" +
                        "体验金是不能提现的，但投资体验标所产生的利息收益可以在首次投资后提现。"
                , "·体验金使用规则", strArray4).getRootView());
    }

    /**
     * Ends the screen with finish() so the back key behaves like the back icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
