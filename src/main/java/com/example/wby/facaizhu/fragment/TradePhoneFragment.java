/*
 * Verifies the account's phone number with a server-sent code before handing control to a
 * NextStepListener. One TextWatcher is shared by both input fields and recomputes which buttons
 * are enabled after every edit. onClick either starts a countdown and calls requestAuthCode, or
 * validates the number and calls checkAuthCode. Both methods POST a JSON map through HttpUtils and
 * restore button state in their callbacks. The countdown field is shared by onClick, the request
 * callbacks and onDestroyView.
 */
package com.example.wby.facaizhu.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.callback.Callbacks.NextStepListener;
import com.example.wby.facaizhu.bean.MsgBean;
import com.example.wby.facaizhu.bean.message_error_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.BusEvent;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.NetworkUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.SendCodeTimer;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.load_dialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/*
* 验证页面
* */
public class TradePhoneFragment extends BaseFragment {
    @BindView(R.id.trade_phone_text)
    EditText tradePhoneText;
    @BindView(R.id.trade_phone_clean_img)
    ImageView tradePhoneCleanImg;
    @BindView(R.id.trade_auth_code)
    EditText tradeAuthCode;
    @BindView(R.id.trade_send_code_btn)
    TextView tradeSendCodeBtn;
    @BindView(R.id.trade_next_btn)
    TextView tradenextBtn;

    /**
     * Replaced on every send tap and null until the first one. That is why onDestroyView checks
     * it, while the request callbacks, which only run after a tap, use it directly.
     */
    private SendCodeTimer countDownTimer;

    /**
     * Assigned only through setAuthListener; if it is never set, a successful check leaves the
     * screen as it is.
     */
    private NextStepListener authListener;   //校验成功的回调监听
    /**
     * Built once in createView and made non-cancelable so it stays up while checkAuthCode is
     * pending; every callback of that request dismisses it.
     */
    load_dialog loadDialog;

    /**
     * Attached to both EditTexts, so an edit in either field runs the same checks; it reads the
     * widgets directly and ignores the Editable argument.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty phone field hides the clear icon and disables both buttons, and an invalid
            // number also disables both. With a valid number, Next is enabled only when the code
            // has exactly 6 characters. Example: a valid number with code "12345" keeps Next
            // disabled, and typing a sixth character enables it.
            if (tradePhoneText.length() > 0) {
                tradePhoneCleanImg.setVisibility(View.VISIBLE);
                if (!NetworkUtil.isPhoneNumber(tradePhoneText.getText().toString().toString())) {
                    tradeSendCodeBtn.setEnabled(false);
                    tradenextBtn.setEnabled(false);
                } else {
                    // Send is re-enabled only while its label is exactly "获取验证码", which the
                    // request callbacks restore. While the button shows any other text, editing
                    // leaves it disabled.
                    if ("获取验证码".equals(tradeSendCodeBtn.getText().toString())) {
                        tradeSendCodeBtn.setEnabled(true);
                    }
                    if (tradeAuthCode.length() == 6) {
                        tradenextBtn.setEnabled(true);
                    } else {
                        tradenextBtn.setEnabled(false);
                    }
                }

            } else {
                tradePhoneCleanImg.setVisibility(View.INVISIBLE);
                tradeSendCodeBtn.setEnabled(false);
                tradenextBtn.setEnabled(false);
            }
        }
    };


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout params are not resolved
        // against container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.trade_phone_fragment, null);
        ButterKnife.bind(this, view);
        // Both watchers are attached before the setText below, so pre-filling the saved username
        // already runs the button checks.
        tradePhoneText.addTextChangedListener(textWatcher);
        tradeAuthCode.addTextChangedListener(textWatcher);

        //自动填充注册手机号
        tradePhoneText.setText(PrefsUtil.getSecureString("Facai", "username"));
        // Focus goes to the code field because the phone field has just been filled from
        // preferences.
        tradeAuthCode.requestFocus();
        loadDialog = new load_dialog(getActivity()).build();
        loadDialog.setCancelable(false);
        return view;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // The timer exists only after a send tap, hence the null check; cancelling stops it before
        // the view goes away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /*
    * 按钮点击
    * */
    @OnClick({R.id.trade_phone_clean_img, R.id.trade_send_code_btn, R.id.trade_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trade_phone_clean_img:
                tradePhoneText.setText("");
                break;
            case R.id.trade_send_code_btn:
                Logger.logDebug("wby", "1");
                // Send is disabled and the countdown started before the network call, so another
                // tap cannot fire a second request. The failure paths in requestAuthCode undo
                // both.
                tradeSendCodeBtn.setEnabled(false);
                // The timer gets 60000 ms in total with a 1000 ms step, and receives the button so
                // it can act on it.
                countDownTimer = new SendCodeTimer(60000L, 1000L, tradeSendCodeBtn);
                countDownTimer.start();
                // The same type value "3" is sent again by checkAuthCode, so both requests carry a
                // matching type.
                requestAuthCode(tradePhoneText.getText().toString().toString(), "3");
                tradeAuthCode.requestFocus();
                break;
            case R.id.trade_next_btn:
                if (!NetworkUtil.isPhoneNumber(tradePhoneText.getText().toString())) {  //手机号码格式检测
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                // The number must equal the username saved in preferences. A different but
                // well-formed number, which the watcher still enables Next for, is rejected here.
                if (!tradePhoneText.getText().toString().equals(PrefsUtil.getSecureString("Facai", "username"))) {
                    ToastUtil.show("只能使用该帐号手机号进行验证");
                    return;
                }
                // Next stays disabled and the dialog stays up until a checkAuthCode callback
                // re-enables the button or hands off to the listener.
                tradenextBtn.setEnabled(false);
                loadDialog.show();
                checkAuthCode(tradePhoneText.getText().toString(), tradeAuthCode.getText().toString(), "3");

                break;
        }
    }

    /*
    * 发送请求验证码
    * */
    private void requestAuthCode(String username, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("type", type);
        String jsonString = AppUtil.mapToJsonString(map);
        // On an "ok" end value, a BusEvent carrying the phone number is posted and the countdown
        // keeps running. Any other end value, a network failure or an unparseable reply cancels
        // the countdown, restores the label and re-enables Send.
        HttpUtils.getInstance().postParameters("/User/getIdentifyingCode", jsonString, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                countDownTimer.cancel();
                tradeSendCodeBtn.setText("获取验证码");
                tradeSendCodeBtn.setEnabled(true);
            }

            @Override
            public void onSuccess(String string) {
                Logger.logInfo("yinqm", string);
                try {
                    MsgBean msgBean = JsonUtil.parseJson(string, MsgBean.class);
                    if ("ok".equals(msgBean.getEnd())) {     //发送验证码成功
                        // The event carries this label plus the current phone text to any EventBus
                        // subscriber.
                        EventBus.getDefault().post(new BusEvent("修改交易密码", tradePhoneText.getText().toString()));
                    } else if ("error".equals(msgBean.getEnd())) {   //失败
                        countDownTimer.cancel();
                        tradeSendCodeBtn.setText("获取验证码");
                        tradeSendCodeBtn.setEnabled(true);
                        Logger.logInfo("yinqm", msgBean.getMessage());
                        ToastUtil.show(msgBean.getMessage());
                    } else {
                        countDownTimer.cancel();
                        tradeSendCodeBtn.setText("获取验证码");
                        tradeSendCodeBtn.setEnabled(true);
                        Logger.logInfo("yinqm", msgBean.getMessage());
                        ToastUtil.show(msgBean.getMessage());
                    }
                } catch (Exception e) {
                    // When the reply does not parse as MsgBean, a second parse as
                    // message_error_bean is tried for its message; if that also fails, the fixed
                    // toast is shown. The finally block resets the countdown and button on both
                    // paths.
                    try {
                        Logger.logInfo("yinqm", string);
                        message_error_bean msgBean1 = JsonUtil.parseJson(string, message_error_bean.class);
                        String message = msgBean1.getMessage();
                        ToastUtil.show(message);
                    } catch (Exception e1) {
                        ToastUtil.show("一天只能发5条");
                    } finally {
                        countDownTimer.cancel();
                        tradeSendCodeBtn.setText("获取验证码");
                        tradeSendCodeBtn.setEnabled(true);
                    }
                }
            }
        });
    }

    /*
    * 校验验证码
    * */
    private void checkAuthCode(String username, String code, String type) {
        // Posts the JSON of username, code and type to /User/checkIdentifyingCode; both callbacks
        // dismiss the dialog first.
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("code", code);
        map.put("type", type);
        String jsonString = AppUtil.mapToJsonString(map);
        HttpUtils.getInstance().postParameters("/User/checkIdentifyingCode", jsonString, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                loadDialog.dismiss();
                tradenextBtn.setEnabled(true);
            }

            @Override
            public void onSuccess(String string) {
                loadDialog.dismiss();
                // A parse failure leaves msgBean null, which is logged and handled by re-enabling
                // Next rather than throwing.
                MsgBean msgBean = null;
                try {
                    msgBean = JsonUtil.parseJson(string, MsgBean.class);
                } catch (Exception e) {
                    Logger.logInfo("yinqm", string);
                }
                if (msgBean == null) {
                    tradenextBtn.setEnabled(true);
                    return;
                }
                // On "ok", Next stays disabled and the listener receives the button, phone text
                // and code. Any other end value re-enables Next and toasts the server message.
                if ("ok".equals(msgBean.getEnd())) {
                    if (authListener != null) {
                        authListener.onNextStep(tradenextBtn, tradePhoneText.getText().toString().toString(), tradeAuthCode.getText().toString());
                    }
                } else {
                    tradenextBtn.setEnabled(true);
                    ToastUtil.show(msgBean.getMessage());
                }
            }
        });
    }

    /**
     * The listener must be set before a check succeeds for the step to advance. Passing null is
     * tolerated because onSuccess checks for it.
     */
    public void setAuthListener(NextStepListener authListener) {
        this.authListener = authListener;
    }


}
