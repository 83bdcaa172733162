/*
 * Lets the user withdraw part of their balance to a linked bank card. onCreate binds the views,
 * attaches an input filter to the amount field and loads the cached bank card and balance, then
 * refreshes the card from the server. Tapping the withdraw button checks the minimum amount, the
 * cached balance and an investment flag, then opens a payment-password dialog. Confirming that
 * dialog checks the password against a stored hash and makes two server calls in order: one
 * fetches the account id and the next submits the cash request in cents. On success the user info
 * is re-fetched into preferences and the result screen opens; on a network failure the transaction
 * record screen opens. The activity window is dimmed while the dialog exists, and back navigation
 * is routed through a shared BaseApplication flag.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.activity.ProntopagoActivity;
import com.example.wby.facaizhu.activity.TradePwdActivity;
import com.example.wby.facaizhu.activity.trade.WithdrawResultActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.bank;
import com.example.wby.facaizhu.bean.tx_result;
import com.example.wby.facaizhu.bean.user;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.PswInputView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {
    /**
     * Looked up by hand in onCreate rather than bound; goBack uses its window token to hide the
     * keyboard.
     */
    LinearLayout withdrawLayout;
    @BindView(R.id.tixian_exit_btn)
    ImageView tixianExitBtn;
    @BindView(R.id.record_btn)
    TextView recordBtn;
    @BindView(R.id.bank_img)
    ImageView bankImg;
    @BindView(R.id.bank_text)
    TextView bankText;
    @BindView(R.id.bank_tail_text)
    TextView bankTailText;
    @BindView(R.id.account_balance_text)
    TextView accountBalanceText;
    /**
     * Amount typed in yuan; amountWatcher limits it to two decimal places.
     */
    @BindView(R.id.tixian_jine_text)
    EditText tixianJineText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.account_time_text)
    TextView accountTimeText;
    @BindView(R.id.tixian_btn)
    Button tixianBtn;
    /**
     * Rebuilt by createPayDialog on every withdraw attempt, so listeners and state never carry
     * over between attempts.
     */
    private AlertDialog payDialog;
    private PswInputView pwdInputView;
    private RelativeLayout txLayout;
    private TextView confirmButton;
    /**
     * Last complete entry reported by the password input's onComplete; the confirm listener hashes
     * it and also sends it as paypwd.
     */
    private String payPassword = "";
    /**
     * Filled from the getUserAccount response just before the cash request that sends it as
     * account_no.
     */
    private String accountNo = "";
    /**
     * Created on each confirmed password and dismissed by the network callbacks.
     */
    AlertDialog loadingDialog;

    /**
     * Without a stored payment password the user is sent to TradePwdActivity to set one, and no
     * dialog is built.
     */
    private void tryShowPayDialog() {
        if (PrefsUtil.getSecureString("Facai", "paypwd").equals("")) {
            ToastUtil.show("请先设置支付密码");
            startActivity(new Intent(AppUtil.getContext(), TradePwdActivity.class));
        } else {
            createPayDialog();
            payDialog.show();
        }
    }

    /**
     * Builds the password dialog and attaches all of its behaviour; tryShowPayDialog shows it
     * right after this returns.
     */
    private void createPayDialog() {
        payDialog = new AlertDialog.Builder(this).create();
        payDialog.getWindow().setGravity(Gravity.CENTER);
        payDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        payDialog.setCanceledOnTouchOutside(false);
        View view = AppUtil.inflateView(R.layout.showpay_dialog);
        payDialog.setView(view);
        pwdInputView = (PswInputView) view.findViewById(R.id.dialog_pwd_edit);
        pwdInputView.setCursorVisible(false);
        final TextView errorText = (TextView) view.findViewById(R.id.dialog_error_text);
        errorText.setVisibility(View.INVISIBLE);
        confirmButton = (TextView) view.findViewById(R.id.positiveButton);
        // Confirm starts disabled and only the input callback below enables it, so a partial
        // password cannot be submitted.
        confirmButton.setClickable(false);
        confirmButton.setEnabled(false);
        // onComplete records the finished password and enables confirm; onEmpty disables it again
        // once the input is cleared.
        pwdInputView.setInputCallBack(new PswInputView.InputCallback() {
            @Override
            public void onEmpty() {
                confirmButton.setEnabled(false);
            }

            @Override
            public void onComplete(String pwd) {
                payPassword = pwd;
                confirmButton.setEnabled(true);
            }
        });
        ImageView closeImg = (ImageView) view.findViewById(R.id.close_dialog_img);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the hash of the entered password is compared with the stored value, so a
                // mismatch stops here without any network call.
                if (PrefsUtil.hashPayPassword(payPassword).equals(PrefsUtil.getSecureString("Facai", "paypwd"))) {
                   // Disabling confirm before the requests start keeps repeated taps from
                   // submitting a second withdrawal while the first is in flight.
                   confirmButton.setEnabled(false);
                    loadingDialog = new AlertDialog(WithdrawActivity.this) {
                    };
                    loadingDialog.setMessage("正在创建提现订单,请稍候");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("username", PrefsUtil.getSecureString("Facai", "username"));
                    parameters.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
                    // Step one of two: fetch the user's bank account, whose id the cash request
                    // needs.
                    HttpUtils.getInstance().postParameters("/pay/getUserAccount", AppUtil.mapToJsonString(parameters), new HttpUtils.ResponseCallback() {
                        @Override
                        public void onFailure() {
                            ToastUtil.show("网络请求超时，请于\"交易明细\"查询该交易情况");
                            loadingDialog.dismiss();
                            payDialog.dismiss();
                            finish();
                            Intent it = new Intent();
                            it.setClass(AppUtil.getContext(),DealRecord_Activity.class);
                            it.putExtra("key","3");
                            startActivity(it);
                        }

                        @Override
                        public void onSuccess(String responseStr) {
                            Logger.debug("dev", "银行卡信息：" + responseStr);
                            bank bankBean = JsonUtil.parseJson(responseStr, bank.class);
                            // The account id must be stored before the nested cash request below
                            // reads it.
                            accountNo = bankBean.getInfo().getId();
                            // money is the yuan amount times 100, cut to whole cents with
                            // ROUND_DOWN: an input of 12.34 becomes 1234.00 and then 1234.
                            Map<String, Object> parameter = new HashMap<>();
                            parameter.put("username", PrefsUtil.getString2("Facai", "username", ""));
                            parameter.put("authorization", PrefsUtil.getString2("Facai", "authorization", ""));
                            // amount is sent in cents
                            parameter.put("money", new BigDecimal(tixianJineText.getText().toString()).multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_DOWN));
                            parameter.put("paypwd", payPassword);
                            parameter.put("account_no", accountNo);
                            // Step two: submit the withdrawal; its failure path matches the
                            // account lookup's.
                            HttpUtils.getInstance().postParameters("/pay/user/cash", AppUtil.mapToJsonString(parameter), new HttpUtils.ResponseCallback() {
                                @Override
                                public void onFailure() {
                                    ToastUtil.show("网络请求超时，请于\"交易明细\"查询该交易情况");
                                    loadingDialog.dismiss();
                                    payDialog.dismiss();
                                    finish();
                                    Intent it = new Intent();
                                    it.setClass(AppUtil.getContext(),DealRecord_Activity.class);
                                    it.putExtra("key","3");
                                    startActivity(it);
                                }

                                @Override
                                public void onSuccess(String responseStr) {
                                    Logger.info("dev", "结果：" + responseStr);
                                    // The loading dialog is dismissed before the result is
                                    // inspected, so it closes on both outcomes.
                                    tx_result result = JsonUtil.parseJson(responseStr, tx_result.class);
                                    loadingDialog.dismiss();
                                    try {
                                        // Only the code "success" counts as accepted; any other
                                        // code is shown in the dialog as a failure.
                                        if ("success".equals(result.getCode())) {
                                            ToastUtil.show(result.getMsg());
                                            // Asks other screens to reload the balance unless a
                                            // login-state change is already pending.
                                            if (!BaseApplication.LoginStateChange) {
                                                BaseApplication.RefreshMoney = true;
                                            }
                                            Map<String, Object> parameters = new HashMap<String, Object>();
                                            parameters.put("username", PrefsUtil.getSecureString("Facai", "username"));
                                            parameters.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
                                            // Fire-and-forget refresh of the cached account
                                            // figures; the activity finishes below without
                                            // waiting, so preferences update whenever this
                                            // response arrives, and a failure leaves the old
                                            // values.
                                            HttpUtils.getInstance().postParameters("/User/getUserInfo", AppUtil.mapToJsonString(parameters), new HttpUtils.ResponseCallback() {
                                                @Override
                                                public void onFailure() {

                                                }

                                                @Override
                                                public void onSuccess(String responseStr) {
                                                    Logger.info("dev", "用户信息：" + responseStr);
                                                    user userBean = JsonUtil.parseJson(responseStr, user.class);
                                                    // Each figure is stored as a string via + "", which
                                                    // is how later code such as the balance checks reads
                                                    // it back.
                                                    PrefsUtil.putString("Facai", "leftmoney", userBean.getUsersInfo().getLeftMoney() + "");
                                                    PrefsUtil.putString("Facai", "totalinvestwant", userBean.getUsersInfo().getTotalInvestWant() + "");
                                                    PrefsUtil.putString("Facai", "totalmoney", userBean.getUsersInfo().getTotalMoney() + "");
                                                    PrefsUtil.putString("Facai", "totalinvest", userBean.getUsersInfo().getTotalInvest() + "");
                                                    PrefsUtil.putString("Facai", "totalprofit", userBean.getUsersInfo().getTotalProfit() + "");
                                                    PrefsUtil.putString("Facai", "totalprofitwant", userBean.getUsersInfo().getTotalProfitWant() + "");
                                                    PrefsUtil.putString("Facai", "freezemoney", userBean.getUsersInfo().getFreezeMoney() + "");
                                                    PrefsUtil.putString("Facai", "freezemoneywant", userBean.getUsersInfo().getFreezeMoneyWant() + "");

                                                }
                                            });
                                            // The dialog is dismissed before finish so its window
                                            // is not left attached to a finishing activity.
                                            payDialog.dismiss();
                                            finish();
                                            Intent it = new Intent();
                                            it.setClass(AppUtil.getContext(), WithdrawResultActivity.class);
                                            startActivity(it);
                                        } else {
                                            // Confirm is re-enabled so the user can retry with the
                                            // same dialog and password.
                                            confirmButton.setEnabled(true);
                                            confirmButton.setText("确认");
                                            try {
                                                errorText.setVisibility(View.VISIBLE);
                                                errorText.setText("提现失败," + result.getMsg());
                                                Animation animation1 = AnimationUtils.loadAnimation(WithdrawActivity.this, R.anim.text_shake_anim);
                                                errorText.startAnimation(animation1);
                                            } catch (Exception e) {
                                                ToastUtil.show("提现失败");
                                            }

                                        }
                                    } catch (Exception e) {
                                        // Reached when the result cannot be read, for example when
                                        // parsing yields null; confirm is restored as in the
                                        // rejected case.
                                        confirmButton.setEnabled(true);
                                        confirmButton.setText("确认");
                                        ToastUtil.show("提现失败");
                                    }
                                }
                            });
                        }
                    });

                } else {
                    // Wrong password: the error line is shown with a shake animation and confirm
                    // stays enabled for another try.
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("密码输入错误");
                    Animation animation1 = AnimationUtils.loadAnimation(WithdrawActivity.this, R.anim.text_shake_anim);
                    errorText.startAnimation(animation1);
                    errorText.setVisibility(View.INVISIBLE);
                }
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPayDialog();
            }
        });
        // The activity window is dimmed to half alpha when the dialog is built, and the dismiss
        // listener restores it on every dismissal, whether from success, failure or the close
        // icon.
        payDialog.setOnDismissListener(new DismissListener());
        setWindowAlpha(0.5f);
    }

    /**
     * The keyboard is hidden first, then BaseApplication.wayincard decides where back leads: -1
     * finishes this screen, 1 to 5 each start a different activity without finishing this one, and
     * any other value only logs.
     */
    private void goBack() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(withdrawLayout.getWindowToken(), 0);
        Logger.debug("dev", "kk:" + BaseApplication.wayincard);
        switch (BaseApplication.wayincard){
            case -1:
                finish();
                break;
            case 1:
                Intent intent1 = new Intent();
                intent1.setClass(AppUtil.getContext(), PersonalCenterActivity.class);
                startActivity(intent1);
                break;
            case 2:
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), ProntopagoActivity.class);
                startActivity(intent);
                break;
            case 3:
                Intent intent2 = new Intent();
                intent2.setClass(AppUtil.getContext(), SnappedActivity.class);
                startActivity(intent2);
                break;
            case 4:
                Intent intent3 = new Intent();
                intent3.setClass(AppUtil.getContext(), MainActivity.class);
                startActivity(intent3);
                break;
            case 5:
                Intent intent4 = new Intent();
                intent4.setClass(AppUtil.getContext(), AssetsDetail_Activity.class);
                startActivity(intent4);
                break;
            default:
                Logger.debug("dev","??");
                break;
        }
        // Reset after every back press, so the next one defaults to finishing unless another
        // screen sets the flag again.
        BaseApplication.wayincard=-1;
    }

    /**
     * Shows cached bank and balance values at once, then replaces the bank details with the
     * server's answer.
     */
    private void initData() {
        bankText.setText(PrefsUtil.getSecureString("Facai", "bank_bank"));
        // Balance is stored in cents: "123456" divides to 1234.56 and is shown with two decimals,
        // while "0" skips the division and shows 0.00.
        if (PrefsUtil.getString2("Facai", "leftmoney", "0").equals("0")) {
            accountBalanceText.setText("0.00元");
        } else {
            // stored balance is in cents
            accountBalanceText.setText(new BigDecimal(PrefsUtil.getString2("Facai", "leftmoney", "0")).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN) + "元");
        }
        Editable amount = tixianJineText.getText();
        // Puts the cursor at the end of whatever text the amount field starts with.
        Selection.setSelection(amount, amount.length());
        Intent intent = getIntent();
        Logger.info("dev", "A");
        if (intent != null) {
            intent.getStringExtra("bank_number");
        }
        // The tail shows "****" until a card-tail value has been cached.
        bankTailText.setText("(尾号" + PrefsUtil.getString2("Facai", "cardlast", "****") + ")");
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("username", PrefsUtil.getSecureString("Facai", "username"));
        parameters.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        // Refreshes the card icon, bank name and tail number; the empty onFailure leaves the
        // cached values on screen.
        HttpUtils.getInstance().postParameters("/pay/getUserAccount", AppUtil.mapToJsonString(parameters), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(String responseStr) {
                Logger.info("dev", "银行卡：" + responseStr);
                bank bankBean = JsonUtil.parseJson(responseStr, bank.class);
                ImageLoader.loadArgbImage(bankBean.getInfo().getBank().getBankUri(), bankImg);
                bankText.setText(bankBean.getInfo().getBank().getBankName());
                bankTailText.setText("(尾号" + bankBean.getInfo().getCardLast() + ")");
            }
        });
    }

    /**
     * Undoes the dimming that createPayDialog applies.
     */
    class DismissListener implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            setWindowAlpha(1f);
        }
    }

    /**
     * Safe to call before any dialog was built or after it was closed.
     */
    public void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Changes the alpha of this activity's whole window: 0.5f while the pay dialog exists and 1f
     * after it is dismissed.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * System back and the exit icon both go through goBack, so the wayincard routing applies to
     * either.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Only the exit and record ids reach this switch; the withdraw button's bound listener is
     * replaced in onCreate.
     */
    @OnClick({R.id.tixian_exit_btn, R.id.record_btn, R.id.tixian_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixian_exit_btn:
                onBackPressed();
                break;
            case R.id.record_btn:
                Intent it = new Intent();
                it.putExtra("key", "3");
                it.setClass(AppUtil.getContext(), DealRecord_Activity.class);
                startActivity(it);
                break;
        }
    }


    /**
     * Views must be bound before the watcher and listeners below touch them, and initData runs
     * last because it writes into those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_activity);
        ButterKnife.bind(this);
        txLayout = (RelativeLayout) findViewById(R.id.tx);
        withdrawLayout = (LinearLayout) findViewById(R.id.withdraw_layout);
        tixianJineText.addTextChangedListener(amountWatcher);
        // This listener replaces the one ButterKnife installed, so withdraw taps run these checks
        // instead of onClick.
        tixianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field cannot be empty here because the watcher disables the button when it
                // is; "0." parses as 0.0 and fails this minimum.
                if (Double.valueOf(tixianJineText.getText().toString()) >= 1) {
                    // The amount becomes cents to match the stored balance: with leftmoney "5000",
                    // entering 60 gives 6000, which is greater, so the toast is shown. setScale(0)
                    // has no rounding mode, which works only because the watcher keeps at most two
                    // decimals and the product is a whole number.
                    if (new BigDecimal(tixianJineText.getText().toString()).multiply(new BigDecimal(100)).setScale(0).doubleValue() > Double.valueOf(PrefsUtil.getString2("Facai", "leftmoney", "0"))) {
                        ToastUtil.show("填入的提现金额不能大于本人余额哦");
                    } else if(PrefsUtil.getString2("Facai", "stz", "0").equals("1")){
                        tryShowPayDialog();
                    }else {
                        ToastUtil.show("首次投资后方可提现");
                    }
                } else {
                    ToastUtil.show("提现1元起");
                }
            }
        });
        // Tapping the amount area focuses the field and toggles the soft keyboard.
        txLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tixianJineText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        initData();
    }

    /**
     * Keeps the amount field in a parsable form and the withdraw button enabled only while the
     * field has text.
     */
    TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // An empty field disables withdraw, which keeps Double.valueOf in the click handler from
        // seeing an empty string.
        @Override
        public void afterTextChanged(Editable s) {
            if (tixianJineText.length() > 0) {
                tixianBtn.setEnabled(true);
            } else {
                tixianBtn.setEnabled(false);
            }
        }

        // Each setText below calls this watcher again with the corrected text, which then passes
        // the checks unchanged.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // keep at most two decimal places
            if (s.toString().contains(".")) {
                // Counts the digits after the point: for "3.456" the point is at index 1, so 5 - 1
                // - 1 = 3 is more than 2 and the text is cut to "3.45".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    tixianJineText.setText(s);
                    tixianJineText.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                tixianJineText.setText(s);
                tixianJineText.setSelection(2);
            }
            // A leading zero must be followed by a point: "05" or "00" is reset to "0", dropping
            // the digit just typed, while "0.5" is left alone.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    tixianJineText.setText(s.subSequence(0, 1));
                    tixianJineText.setSelection(1);
                    return;
                }
            }
        }
    };
}
