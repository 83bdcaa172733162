/*
 * Shows the user's bound bank card: logo, bank name, masked card number and transfer limits, and
 * leads on to a bank list screen. onCreate binds the views and calls loadBankCard. loadBankCard
 * first shows the locally saved first and last card digits, then posts the stored username and
 * authorization to /pay/getUserAccount and, on success, replaces them with the server's values and
 * builds the limit line. Back navigation depends on the shared static BaseApplication.wayincard,
 * which picks the screen to open and is reset to -1 afterward.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.activity.ProntopagoActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.bank;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class MyBankActivity extends BaseActivity {

    /**
     * Refers to the same mybank_icon view as mybankIcon; it is looked up again by findViewById in
     * loadBankCard and used as the image target.
     */
    ImageView bankLogo;
    @BindView(R.id.mybank_exit_btn)
    ImageView mybankExitBtn;
    @BindView(R.id.mybank_icon)
    ImageView mybankIcon;
    @BindView(R.id.mybank_name)
    TextView mybankName;
    @BindView(R.id.mybank_number)
    TextView mybankNumber;
    @BindView(R.id.mybank_info)
    TextView mybankInfo;

    /**
     * Serves as both the threshold and the divisor for showing limits in units of ten thousand
     * with a "W" suffix.
     */
    private BigDecimal tenThousand = new BigDecimal(10000);

    private void loadBankCard() {

        //先显示本地保存的卡号
        mybankNumber.setText(PrefsUtil.getString2("Facai", "cardtop", "****") + " **** **** " + PrefsUtil.getString2("Facai", "cardlast", "****"));
        bankLogo = findViewById(R.id.mybank_icon);

        //请求银行卡信息
        final HashMap<String, Object> map = new HashMap<>();
        map.put("username", PrefsUtil.getSecureString("Facai", "username"));
        map.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        // The request is asynchronous, so the lines after this call run before the callback fills
        // the views.
        HttpUtils.getInstance().postParameters("/pay/getUserAccount", AppUtil.mapToJsonString(map), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.debug("msmith", "银行卡：" + s);
                bank bankbean = JsonUtil.parseJson(s, bank.class);
                ImageLoader.loadArgbImage(bankbean.getInfo().getBank().getBankUri(), bankLogo);

                mybankName.setText(bankbean.getInfo().getBank().getBankName());

                mybankNumber.setText(bankbean.getInfo().getCardTop() + " **** **** " + bankbean.getInfo().getCardLast());

                // Each part stays empty when the server omits that limit, so a missing limit drops
                // out of the combined line.
                String singleLimit = "";
                String dayLimit = "";
                String monthLimit = "";
                if (bankbean.getInfo().getBank().getLimitSingle() != null) {
                    // compareTo returning -1 means 10000 is below the limit, so only limits
                    // strictly above ten thousand are scaled: 50000 becomes "单笔限额5W ", while 10000
                    // stays "单笔限额10000 ". Dividing by 10000 needs no rounding mode because its
                    // only prime factors are 2 and 5, so the quotient always terminates.
                    // toPlainString keeps 100000 as "10W" instead of the "1E+1" that
                    // stripTrailingZeros alone would print.
                    if (tenThousand.compareTo(new BigDecimal(bankbean.getInfo().getBank().getLimitSingle())) == -1) {
                        singleLimit = "单笔限额" + new BigDecimal(bankbean.getInfo().getBank().getLimitSingle()).divide(tenThousand).stripTrailingZeros().toPlainString() + "W ";
                    } else {
                        singleLimit = "单笔限额" + new BigDecimal(bankbean.getInfo().getBank().getLimitSingle()).stripTrailingZeros().toPlainString() + " ";
                    }
                }
                // The daily and monthly limits follow the same above-ten-thousand rule as the
                // single limit.
                if (bankbean.getInfo().getBank().getLimitDay() != null) {
                    if (tenThousand.compareTo(new BigDecimal(bankbean.getInfo().getBank().getLimitDay())) == -1) {
                        dayLimit = "当日" + new BigDecimal(bankbean.getInfo().getBank().getLimitDay()).divide(tenThousand).stripTrailingZeros().toPlainString() + "W ";
                    } else {
                        dayLimit = "当日" + new BigDecimal(bankbean.getInfo().getBank().getLimitDay()).stripTrailingZeros().toPlainString() + " ";
                    }
                }
                if (bankbean.getInfo().getBank().getLimitMonth() != null) {
                    if (tenThousand.compareTo(new BigDecimal(bankbean.getInfo().getBank().getLimitMonth())) == -1) {
                        monthLimit = "当月" + new BigDecimal(bankbean.getInfo().getBank().getLimitMonth()).divide(tenThousand).stripTrailingZeros().toPlainString() + "W ";
                    } else {
                        monthLimit = "当月" + new BigDecimal(bankbean.getInfo().getBank().getLimitMonth()).stripTrailingZeros().toPlainString() + " ";
                    }
                }
                // Each non-empty part ends with a space, so the parts join without extra
                // separators.
                mybankInfo.setText(singleLimit + dayLimit + monthLimit);
            }

            @Override
            public void onFailure() {

            }
        });
        // The underline is applied at once, before the response arrives, marking the limit text as
        // a link to the bank list.
        mybankInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @OnClick({R.id.mybank_exit_btn, R.id.mybank_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybank_exit_btn:
                // The exit button goes through onBackPressed so it follows the same wayincard
                // routing as system back.
                onBackPressed();
                break;
            case R.id.mybank_info:
                Intent intent2 = new Intent(this, Bank_List_Activity.class);
                intent2.putExtra("hehe", "9");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybank_activity);
        ButterKnife.bind(this);
        loadBankCard();
    }

    @Override
    public void onBackPressed() {
        //按 wayincard 返回对应页面，之后重置为 -1
        switch (BaseApplication.wayincard) {
            case -1:
                this.finish();
                break;
            case 1:
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), PersonalCenterActivity.class);
                startActivity(intent);
                break;

            case 2:
                Intent intent2 = new Intent();
                intent2.setClass(AppUtil.getContext(), ProntopagoActivity.class);
                startActivity(intent2);
                break;

            case 3:
                Intent intent3 = new Intent();
                intent3.setClass(AppUtil.getContext(), SnappedActivity.class);
                startActivity(intent3);
                break;

            case 4:
                Intent intent4 = new Intent();
                intent4.setClass(AppUtil.getContext(), MainActivity.class);
                startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent();
                intent5.setClass(AppUtil.getContext(), AssetsDetail_Activity.class);
                startActivity(intent5);
                break;
            default:
                Logger.info("msmith", "??");
                break;

        }
        // The reset runs after every branch, so a stale value cannot redirect the next visit to
        // this screen.
        BaseApplication.wayincard = -1;
    }
}
