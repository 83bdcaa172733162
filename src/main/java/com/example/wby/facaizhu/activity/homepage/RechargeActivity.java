/*
 * Tops up the user's account from a bound bank card, confirmed with an SMS code. On creation the
 * screen fills the card and balance from prefs, then refreshes the bank name, card tail and
 * single, daily and monthly limits from /pay/getUserAccount. Tapping charge with an amount of at
 * least 1 opens a code dialog and starts a countdown plus a request chain: it fetches the account
 * id and phone, creates a charge record through /pay/user/charge, and keeps the record's id.
 * Confirm is enabled only once that id exists and a code is typed. Confirming posts both to
 * /pay/user/charge/conf; on success or network failure the activity leaves through
 * exitAfterRecharge and opens the transaction records.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.bank;
import com.example.wby.facaizhu.bean.cz_result;
import com.example.wby.facaizhu.bean.error_message;
import com.example.wby.facaizhu.bean.getcode;
import com.example.wby.facaizhu.bean.getcode_error;
import com.example.wby.facaizhu.bean.user;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ResendCodeTimer;
import com.example.wby.facaizhu.util.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.chongzhi_exit_btn)
    ImageView chongzhiExitBtn;
    @BindView(R.id.chongzhi_record_btn)
    TextView chongzhiRecordBtn;
    @BindView(R.id.bank_img)
    ImageView bankImg;
    @BindView(R.id.bank_text)
    TextView bankText;
    @BindView(R.id.bank_tail_text)
    TextView bankTailText;
    @BindView(R.id.interest_text)
    TextView interestText;
    @BindView(R.id.chongzhi_account_balance_text)
    TextView chongzhiAccountBalanceText;
    @BindView(R.id.chongzhi_jine_text)
    EditText chongzhiJineText;
    @BindView(R.id.chongzhi_btn)
    Button chonghiBtn;

    /**
     * Rebuilt by showSendCodeDialog on every charge tap; submitCharge's callbacks dismiss
     * whichever instance was built last.
     */
    AlertDialog sendCodeDialog;
    private TextView errorText;
    private EditText codeEditText;
    private TextView confirmButton;
    private TextView resendButton;

    /**
     * Only one countdown is kept: startCountdown cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    private ResendCodeTimer countdownTimer;
    /**
     * Threshold above which bank limits are shown divided by ten thousand, with a W suffix.
     */
    private BigDecimal tenThousand = new BigDecimal(10000);
    private RelativeLayout chargeLayout;

    //发送充值验证码 的手机号
    private String phoneNumber = "";
    //账户ID
    private String accountId = "";
    //是否发出验证码
    private Boolean codeSent = false;
    //充值ID
    private String czRecordId = "";
    //充值提示弹窗
    AlertDialog loadingDialog;


    //填充银行卡信息
    private void initBankInfo() {
        // The stored bank name is shown until the /pay/getUserAccount response below replaces it.
        bankText.setText(PrefsUtil.getSecureString("Facai", "bank_bank"));
        interestText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // A view keeps one click listener, so this replaces the listener attached during binding;
        // taps on the limits text open Bank_List_Activity with extra "hehe" = "9" and do not reach
        // onClick.
        interestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(RechargeActivity.this, Bank_List_Activity.class);
                intent2.putExtra("hehe", "9");
                startActivity(intent2);
            }
        });
        // leftmoney is stored in cents. A missing value falls back to "0" and shows 0.00元;
        // otherwise "12345" is divided by 100 and cut to two places, giving 123.45元.
        if (PrefsUtil.getString2("Facai", "leftmoney", "0").equals("0")) {
            chongzhiAccountBalanceText.setText("0.00元");
        } else {
            String d = new BigDecimal(PrefsUtil.getString2("Facai", "leftmoney", "0")).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN) + "元";
            chongzhiAccountBalanceText.setText(d);
        }
        // "****" is shown when no card tail has been stored.
        bankTailText.setText("(尾号" + PrefsUtil.getString2("Facai", "cardlast", "****") + ")");

        //获取账户信息
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        // onFailure is empty, so after a failed request the values taken from prefs stay on
        // screen.
        HttpUtils.getInstance().postParameters("/pay/getUserAccount", AppUtil.mapToJsonString(params), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.print("dev", "银行卡：" + result);
                bank bank = JsonUtil.parseJson(result, bank.class);
                ImageLoader.loadArgbImage(bank.getInfo().getBank().getBankUri(), bankImg);
                bankText.setText(bank.getInfo().getBank().getBankName());
                bankTailText.setText("(尾号" + bank.getInfo().getCardLast() + ")");
                // Each limit part stays empty when its field is null, so only the limits the
                // server sends appear, each followed by a space.
                String s1 = "", s2 = "", s3 = "";
                if (bank.getInfo().getBank().getLimitSingle() != null) {
                    // compareTo returns -1 when the limit exceeds 10000. Such limits are shown in
                    // units of ten thousand, so 50000 becomes "5W ", while 10000 itself prints as
                    // "10000 ". Trailing zeros are dropped, so 15000 gives "1.5W ".
                    if (tenThousand.compareTo(new BigDecimal(bank.getInfo().getBank().getLimitSingle())) == -1) {
                        s1 = "单笔限额" + new BigDecimal(bank.getInfo().getBank().getLimitSingle()).divide(tenThousand).stripTrailingZeros().toPlainString() + "W ";
                    } else {
                        s1 = "单笔限额" + new BigDecimal(bank.getInfo().getBank().getLimitSingle()).stripTrailingZeros().toPlainString() + " ";
                    }
                }
                if (bank.getInfo().getBank().getLimitDay() != null) {
                    // The daily and monthly limits use the same scaling as the single-transaction
                    // limit above.
                    if (tenThousand.compareTo(new BigDecimal(bank.getInfo().getBank().getLimitDay())) == -1) {
                        s2 = "当日" + new BigDecimal(bank.getInfo().getBank().getLimitDay()).divide(tenThousand).stripTrailingZeros().toPlainString() + "W ";
                    } else {
                        s2 = "当日" + new BigDecimal(bank.getInfo().getBank().getLimitDay()).stripTrailingZeros().toPlainString() + " ";
                    }
                }
                if (bank.getInfo().getBank().getLimitMonth() != null) {
                    if (tenThousand.compareTo(new BigDecimal(bank.getInfo().getBank().getLimitMonth())) == -1) {
                        s3 = "当月" + new BigDecimal(bank.getInfo().getBank().getLimitMonth()).divide(tenThousand).stripTrailingZeros().toPlainString() + "W ";
                    } else {
                        s3 = "当月" + new BigDecimal(bank.getInfo().getBank().getLimitMonth()).stripTrailingZeros().toPlainString() + " ";
                    }
                }
                interestText.setText(s1 + s2 + s3);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    //显示发送验证码弹窗
    private void showSendCodeDialog() {
        // codeSent stays false until requestSmsCode receives a charge record id, so a code typed
        // before the record exists cannot enable confirm.
        codeSent = false;
        sendCodeDialog = new AlertDialog.Builder(this).create();
        // Touching outside does not dismiss the dialog; the close image dismisses it and also
        // cancels the countdown.
        sendCodeDialog.setCanceledOnTouchOutside(false);
        View view = AppUtil.inflateView(R.layout.sendcode_dialog);
        sendCodeDialog.setView(view);
        ImageView closeButton = (ImageView) view.findViewById(R.id.close_dialog_img);

        codeEditText = (EditText) view.findViewById(R.id.code);
        errorText = (TextView) view.findViewById(R.id.dialog_error_text);
        resendButton = (TextView) view.findViewById(R.id.buttomm);
        confirmButton = (TextView) view.findViewById(R.id.positiveButton);
        // The button disables itself and a non-cancelable loading dialog is shown before
        // submitting, so the charge cannot be confirmed again while the request runs; submitCharge
        // re-enables it when the server reports failure.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
		点击确定后，显示对话框
		*/
                confirmButton.setEnabled(false);
                confirmButton.setText("充值中....");
                loadingDialog = new AlertDialog(RechargeActivity.this) {
                };
                loadingDialog.setMessage("正在创建充值订单，请稍候");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                submitCharge();
            }
        });

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm needs both a typed code and a created charge record; clearing the code
                // disables it again.
                if (codeEditText.length() > 0 && codeSent) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });

        // A resend builds a new timer and repeats the whole request chain, so a new charge record
        // id replaces czRecordId when it arrives.
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled here; startCountdown hands this view to the new timer.
                resendButton.setEnabled(false);
                startCountdown();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                sendCodeDialog.dismiss();
            }
        });

    }

    /**
     * Shared failure path for both requests in requestSmsCode. It calls onFinish directly after
     * cancel, so the resend button gets the timer's end state at once instead of after the
     * remaining time. With no timer it does nothing.
     */
    private void onSmsRequestFailed() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.onFinish();
        }
    }

    /**
     * Called on the charge tap and on resend; the countdown runs 60000 ms with a tick every 1000
     * ms.
     */
    private void startCountdown() {
        //验证码获取倒计时
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new ResendCodeTimer(60000, 1000, resendButton);
        countdownTimer.start();
        //向服务器请求验证码
        requestSmsCode();
    }

    //向服务器提交充值请求
    private void submitCharge() {
        // czRecordId comes from the /pay/user/charge response in requestSmsCode; confirm is
        // enabled only after it has been set.
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        params.put("czRecord", czRecordId);
        params.put("sms_code", codeEditText.getText().toString());
        HttpUtils.getInstance().postParameters("/pay/user/charge/conf", AppUtil.mapToJsonString(params), new HttpUtils.ResponseCallback() {


            @Override
            public void onSuccess(String result) {
                Logger.log("dev", "充值结果" + result);
                // The loading dialog from the confirm click is closed before the response is
                // inspected, whatever the outcome.
                loadingDialog.dismiss();
                try {
                    cz_result cz_result = JsonUtil.parseJson(result, cz_result.class);
                    // Any code other than "success" is handled as a failure that carries a server
                    // message; a response that cannot be parsed falls to the catch block.
                    if ("success".equals(cz_result.getCode())) {
                        // RefreshMoney is set only while LoginStateChange is false.
                        if (!BaseApplication.LoginStateChange) {
                            BaseApplication.RefreshMoney = true;
                        }

                        confirmButton.setText("充值成功");
                        //获取账户总额、获利情况 start
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
                        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
                        // This refresh runs asynchronously. The steps after it finish the activity
                        // and navigate without waiting for it. When it succeeds it writes the new
                        // balances to prefs, then flags the checkout screens to show them.
                        HttpUtils.getInstance().postParameters("/User/getUserInfo", AppUtil.mapToJsonString(params), new HttpUtils.ResponseCallback() {


                            @Override
                            public void onSuccess(String result) {
                                Logger.print("dev", "用户信息：" + result);
                                user user = JsonUtil.parseJson(result, user.class);

                                PrefsUtil.putString("Facai", "leftmoney", user.getUsersInfo().getLeftMoney() + "");
                                PrefsUtil.putString("Facai", "totalinvestwant", user.getUsersInfo().getTotalInvestWant() + "");
                                PrefsUtil.putString("Facai", "totalmoney", user.getUsersInfo().getTotalMoney() + "");
                                PrefsUtil.putString("Facai", "totalinvest", user.getUsersInfo().getTotalInvest() + "");
                                PrefsUtil.putString("Facai", "totalprofit", user.getUsersInfo().getTotalProfit() + "");
                                PrefsUtil.putString("Facai", "totalprofitwant", user.getUsersInfo().getTotalProfitWant() + "");
                                PrefsUtil.putString("Facai", "freezemoney", user.getUsersInfo().getFreezeMoney() + "");
                                PrefsUtil.putString("Facai", "freezemoneywant", user.getUsersInfo().getFreezeMoneyWant() + "");
                                BaseApplication.free_cz = true;
                                BaseApplication.earn_cz = true;
                            }

                            @Override
                            public void onFailure() {
                                ToastUtil.show("网络请求超时，请于\"交易明细\"查询该交易情况");
                                loadingDialog.dismiss();
                                sendCodeDialog.dismiss();
                            }
                        });
                        //获取账户总额 end

                        sendCodeDialog.dismiss();
                        // The activity finishes, exitAfterRecharge opens the screen matching the
                        // entry point, and the transaction records open last with key "2", the
                        // same extra the record button sends.
                        finish();
                        exitAfterRecharge();
                        Intent intent = new Intent();
                        intent.setClass(AppUtil.getContext(), DealRecord_Activity.class);
                        intent.putExtra("key", "2");
                        startActivity(intent);
                    } else {
                        // Restores the confirm button so the user can correct the code and retry
                        // against the same charge record.
                        confirmButton.setEnabled(true);
                        confirmButton.setText("确认");
                        error_message error = JsonUtil.parseJson(result, error_message.class);
                        ToastUtil.show("充值失败：" + error.getResp_msg());
                        // This exact server message marks a wrong SMS code; it is shown in red in
                        // the dialog's status line, which otherwise shows the phone number the
                        // code went to.
                        if ("短信验证码校验失败".equals(error.getResp_msg())) {
                            errorText.setTextColor(AppUtil.getColor2(R.color.red));
                            errorText.setText("短信验证码错误");
                        }
                    }
                } catch (Exception e) {
                    // Reached when parsing or handling the success response throws: the button is
                    // restored, a server message is tried first, and a generic toast is the
                    // fallback.
                    confirmButton.setEnabled(true);
                    confirmButton.setText("确认");
                    Logger.log("dev", "失败：" + e);
                    try {
                        error_message error = JsonUtil.parseJson(result, error_message.class);
                        ToastUtil.show("充值失败：" + error.getResp_msg());
                        if ("短信验证码校验失败".equals(error.getResp_msg())) {
                            errorText.setTextColor(AppUtil.getColor2(R.color.red));
                            errorText.setText("短信验证码错误");
                        }
                    } catch (Exception e2) {
                        ToastUtil.show("充值失败");
                    }
                }
            }

            @Override
            public void onFailure() {
                // After a timeout the outcome of the charge is unknown, so the user is told to
                // check transaction details and is taken there the same way as on success.
                ToastUtil.show("网络请求超时，请于\"交易明细\"查询该交易情况");
                loadingDialog.dismiss();
                sendCodeDialog.dismiss();
                finish();
                exitAfterRecharge();
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), DealRecord_Activity.class);
                intent.putExtra("key", "2");
                startActivity(intent);
            }
        });
    }

    //获取银行卡信息后创建充值记录，由服务器发送短信验证码
    private void requestSmsCode() {
        //获取银行卡信息
        HashMap params2 = new HashMap<>();
        params2.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params2.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        Logger.log("dev", "获取银行卡信息");
        HttpUtils.getInstance().postParameters("/pay/getUserAccount", AppUtil.mapToJsonString(params2), new HttpUtils.ResponseCallback() {


            @Override
            public void onSuccess(String result) {
                Logger.log("dev", "银行卡信息：" + result);
                // First step of the chain: the account supplies the phone number for the status
                // line and the account id the charge request needs.
                bank bank = JsonUtil.parseJson(result, bank.class);
                phoneNumber = bank.getInfo().getPhone();
                errorText.setText("短信验证码已发送至" + phoneNumber);
                accountId = bank.getInfo().getId();
                //进行充值 前的准备
                HashMap params3 = new HashMap<>();
                params3.put("username", PrefsUtil.getSecureString("Facai", "username"));
                params3.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
                params3.put("acc_no", accountId);
                // The amount is converted to cents and truncated: "12.34" becomes 1234 and "5"
                // becomes 500. The amount watcher caps input at two decimals, so normally nothing
                // is cut.
                params3.put("in_money", new BigDecimal(chongzhiJineText.getText().toString()).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_DOWN));
                Logger.log("dev", "获取充值相关：" + params3.get("in_money"));
                HttpUtils.getInstance().postParameters("/pay/user/charge", AppUtil.mapToJsonString(params3), new HttpUtils.ResponseCallback() {


                    @Override
                    public void onSuccess(String result) {
                        Logger.log("dev", "充值：" + result);
                        getcode code = JsonUtil.parseJson(result, getcode.class);
                        try {
                            // If the response carries no charge record, reading its id throws and
                            // the server's error message is shown instead; codeSent then stays
                            // false.
                            czRecordId = code.getCzRecord().getId();
                            codeSent = true;
                            // Enables confirm at once if the code was typed before the record
                            // arrived, because the dialog's text watcher reacts only to later
                            // edits.
                            if (codeEditText.length() > 0) {
                                confirmButton.setEnabled(true);
                            }
                        } catch (Exception e) {
                            ToastUtil.show(JsonUtil.parseJson(result, getcode_error.class).getResp_msg());
                        }
                    }

                    @Override
                    public void onFailure() {
                        onSmsRequestFailed();
                    }
                });
            }

            @Override
            public void onFailure() {
                onSmsRequestFailed();
            }
        });
    }

    //按来源页面跳转，并重置来源标记
    private void exitAfterRecharge() {
        Logger.log("dev", "kk:" + BaseApplication.wayincard);
        // wayincard records which screen opened recharge: -1 only finishes, 1 to 5 each open their
        // matching screen, and any other value is only logged.
        switch (BaseApplication.wayincard) {
            case -1:
                finish();
                break;
            case 1:
                Intent intent2 = new Intent();
                intent2.setClass(AppUtil.getContext(), PersonalCenterActivity.class);
                startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent();
                intent3.setClass(AppUtil.getContext(), ProntopagoActivity.class);
                startActivity(intent3);
                break;
            case 5:
                Intent intent4 = new Intent();
                intent4.setClass(AppUtil.getContext(), AssetsDetail_Activity.class);
                startActivity(intent4);
                break;
            case 3:
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), SnappedActivity.class);
                startActivity(intent);
                break;
            case 4:
                Intent intent5 = new Intent();
                intent5.setClass(AppUtil.getContext(), MainActivity.class);
                startActivity(intent5);
                break;
            default:
                Logger.log("dev", "??");
                break;
        }
        // The reset follows every exit, so a later recharge opened from another screen does not
        // reuse the old target.
        BaseApplication.wayincard = -1;
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep ticking against the dialog's button after the
        // activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called; exitAfterRecharge decides where to go, and it finishes this
        // activity itself only when wayincard is -1.
        exitAfterRecharge();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity);
        // Binding must happen before the watcher and initBankInfo below use the bound fields.
        ButterKnife.bind(this);
        // Tapping anywhere in the amount area focuses the field and toggles the soft keyboard.
        chargeLayout = (RelativeLayout) findViewById(R.id.cz);
        chongzhiJineText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point. "12.345" has three digits after index
                // 2, so it is cut to "12.34" with the cursor at the end; each setText runs this
                // watcher again on the corrected text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        chongzhiJineText.setText(s);
                        chongzhiJineText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    chongzhiJineText.setText(s);
                    chongzhiJineText.setSelection(2);
                }

                // Blocks leading zeros: "05" is reset to "0", while "0.5" is kept because its
                // second character is the point.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        chongzhiJineText.setText(s.subSequence(0, 1));
                        chongzhiJineText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit the charge button is enabled only while the amount text is
                // non-empty.
                if (chongzhiJineText.length() > 0) {
                    chonghiBtn.setEnabled(true);
                } else {
                    chonghiBtn.setEnabled(false);
                }
            }
        });
        chargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chongzhiJineText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        //填充银行卡信息
        initBankInfo();

    }

    /**
     * interest_text has no case below; initBankInfo's listener replaces this one for that view.
     */
    @OnClick({R.id.chongzhi_exit_btn, R.id.chongzhi_record_btn, R.id.interest_text, R.id.chongzhi_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chongzhi_exit_btn:
                onBackPressed();
                break;
            case R.id.chongzhi_record_btn:
                Intent intent = new Intent();
                intent.putExtra("key", "2");
                intent.setClass(AppUtil.getContext(), DealRecord_Activity.class);
                startActivity(intent);
                break;
            case R.id.chongzhi_btn:
                //判断金额合法性
                if (Double.valueOf(chongzhiJineText.getText().toString()) >= 1) {
                    // The dialog is rebuilt and shown, and then its window is made transparent,
                    // wrap-content and centred. startCountdown then starts the timer and the
                    // request chain that creates the charge record.
                    showSendCodeDialog();
                    sendCodeDialog.show();
                    sendCodeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    sendCodeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    sendCodeDialog.getWindow().setGravity(Gravity.CENTER);
                    startCountdown();
                } else {
                    ToastUtil.show("充值1元起");
                }
                break;
        }
    }
}
