/*
 * Drives the registration screen where the user enters a phone number and an SMS code. Text
 * changes in either field re-run one watcher that sets the send and next buttons' enabled state.
 * The send button validates the number, starts a countdown and posts a request for a code. On
 * success it publishes an EventBus notice; on failure it restores the button. The next button
 * shows a blocking dialog and posts the number and code for checking. Only when the server's end
 * value is "ok" is the registered NextStepListener handed the button and both entered values.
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
import com.example.wby.facaizhu.util.SendCodeTimer;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.load_dialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

//注册界面：输入手机号

public class RegistSettingPhoneFragment extends BaseFragment {

    @BindView(R.id.user_phone_text)
    EditText userPhoneText;
    @BindView(R.id.regist_phone_clean_img)
    ImageView registPhoneCleanImg;
    @BindView(R.id.user_auth_code)
    EditText userAuthCode;
    @BindView(R.id.send_code_btn)
    TextView sendCodeBtn;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.facaizhu_user_agreement)
    TextView facaizhuUserAgreement;

    /**
     * Replaced on each valid send tap and cancelled in onDestroyView and in every failed-send
     * path; it stays null until the first send.
     */
    private SendCodeTimer countDownTimer;
    /**
     * May be null, in which case a successful check only closes the dialog and leaves the next
     * button disabled.
     */
    private NextStepListener verifyListener;
    private load_dialog loadingDialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.regist_phone_fragment, null);
        ButterKnife.bind(this, view);
        // One watcher serves both fields, because button states depend on the phone length and the
        // code length together.
        userPhoneText.addTextChangedListener(textWatcher);
        userAuthCode.addTextChangedListener(textWatcher);
        // Made non-cancelable so it cannot be dismissed while a check is in flight; each check
        // callback dismisses it.
        loadingDialog = new load_dialog(getActivity()).build();
        loadingDialog.setCancelable(false);
        return view;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    public void setVerifyListener(NextStepListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    @OnClick({R.id.regist_phone_clean_img, R.id.next_btn, R.id.send_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist_phone_clean_img:
                userPhoneText.setText("");
                break;
            case R.id.send_code_btn:
                // isPhoneNumber is checked only here on tap, while the watcher checks just the
                // length. The button is disabled before the request so the callbacks decide when
                // it comes back.
                if(NetworkUtil.isPhoneNumber(userPhoneText.getText().toString())) {
                    sendCodeBtn.setEnabled(false);
                    countDownTimer = new SendCodeTimer(60000L, 1000L, sendCodeBtn);
                    countDownTimer.start();
                    sendIdentifyingCode(userPhoneText.getText().toString().toString(), "1");
                    userAuthCode.requestFocus();
                }else{
                    ToastUtil.show("请输入正确的手机号码");
                }
                break;
            case R.id.next_btn:
                if(NetworkUtil.isPhoneNumber(userPhoneText.getText().toString())) {
                    // The button stays disabled and the dialog stays up until
                    // checkIdentifyingCode's callback re-enables or dismisses them.
                    nextBtn.setEnabled(false);
                    loadingDialog.show();
                    checkIdentifyingCode(userPhoneText.getText().toString(), userAuthCode.getText().toString(), "1");
                }else{
                    ToastUtil.show("请输入正确的手机号码");
                }
                break;
        }
    }

    /**
     * Posts username and type as a JSON body. Each failure path cancels the countdown and restores
     * the idle label and the enabled state.
     */
    private void sendIdentifyingCode(final String phoneNumber, String type){
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", phoneNumber);
        map.put("type", type);
        String jsonData = AppUtil.mapToJsonString(map);
        HttpUtils.getInstance().postParameters("/User/getIdentifyingCode", jsonData, new HttpUtils.ResponseCallback(){
            @Override
            public void onFailure() {
                countDownTimer.cancel();
                // Restoring this exact label matters, because afterTextChanged only re-enables the
                // send button when its text equals it.
                sendCodeBtn.setText("获取验证码");
                sendCodeBtn.setEnabled(true);
            }

            @Override
            public void onSuccess(String responseContent) {
                try {
                    MsgBean resultMsg = JsonUtil.parseJson(responseContent, MsgBean.class);
                    // Only an end value of "ok" counts as success; any other value shows the
                    // server's message and resets the button.
                    if("ok".equals(resultMsg.getEnd())){
                        Logger.debug("dev","返回是"+responseContent);
                        // Posts the number the code was sent to, not the current phone field.
                        EventBus.getDefault().post(new BusEvent("显示发送验证码的通知",phoneNumber));
                    }else{
                        countDownTimer.cancel();
                        sendCodeBtn.setText("获取验证码");
                        sendCodeBtn.setEnabled(true);
                        ToastUtil.show(resultMsg.getMessage());
                    }
                }catch (Exception e){
                    // Response did not parse as MsgBean: show the error message and reset the button
                    try {
                        // A body that fails MsgBean parsing is tried as an error bean. If that
                        // also fails, a fixed toast is shown, and finally resets the button either
                        // way.
                        message_error_bean msgBean = JsonUtil.parseJson(responseContent, message_error_bean.class);
                        ToastUtil.show(msgBean.getMessage());
                    }catch (Exception ex){
                        ToastUtil.show("一天只能发5条");
                    }
                    finally {
                        countDownTimer.cancel();
                        sendCodeBtn.setText("获取验证码");
                        sendCodeBtn.setEnabled(true);
                    }
                }
            }
        });
    }

    //验证验证码信息
    private void checkIdentifyingCode(String phoneNumber, String identifyingCode, String type){
        // Same username key and type value as the send request, plus the entered code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", phoneNumber);
        map.put("code", identifyingCode);
        map.put("type", type);
        String jsonData = AppUtil.mapToJsonString(map);
        HttpUtils.getInstance().postParameters("/User/checkIdentifyingCode", jsonData, new HttpUtils.ResponseCallback(){
            @Override
            public void onFailure() {
                nextBtn.setEnabled(true);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String responseContent) {
                // Dismissed before parsing, so every success path closes the dialog even if
                // parsing fails.
                loadingDialog.dismiss();
                MsgBean resultMsg = null;
                try {
                    resultMsg = JsonUtil.parseJson(responseContent, MsgBean.class);
                } catch (Exception e) {
                    resultMsg = null;
                }
                // A null result means the body did not parse. The button is re-enabled and an
                // error message is shown if the error-bean parse succeeds; otherwise the body is
                // only logged.
                if (resultMsg == null) {
                    nextBtn.setEnabled(true);
                    try {
                        message_error_bean msgBean = JsonUtil.parseJson(responseContent, message_error_bean.class);
                        ToastUtil.show(msgBean.getMessage());
                    } catch (Exception ex) {
                        Logger.debug("dev", "返回是" + responseContent);
                    }
                    return;
                }
                if ("ok".equals(resultMsg.getEnd())) {
                    if(verifyListener != null){
                        // The button passed here is still disabled. The texts are read now, not
                        // taken from the request, so edits made while waiting are what the
                        // listener receives.
                        verifyListener.onNextStep(nextBtn, userPhoneText.getText().toString(),userAuthCode.getText().toString());
                    }
                }else{
                    nextBtn.setEnabled(true);
                    ToastUtil.show(resultMsg.getMessage());
                }
            }
        });
    }

    //监听器
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // INVISIBLE rather than GONE keeps the icon's layout space, so the field does not
            // shift as text appears.
            if(userPhoneText.length() > 0){
                registPhoneCleanImg.setVisibility(View.VISIBLE);
            }else{
                registPhoneCleanImg.setVisibility(View.INVISIBLE);
            }
            // For example, an 11-character phone with a 6-character code enables next, and a
            // 5-character code disables it. A 10-character phone disables both buttons whatever
            // the code length.
            if(userPhoneText.getText().toString().length() == 11) {
                // Send is re-enabled only while it shows the idle label that the failure paths
                // restore.
                if("获取验证码".equals(sendCodeBtn.getText().toString())) {
                    sendCodeBtn.setEnabled(true);
                }
                if(userAuthCode.length() == 6) {
                    nextBtn.setEnabled(true);
                }else{
                    nextBtn.setEnabled(false);
                }
            }else{
                nextBtn.setEnabled(false);
                sendCodeBtn.setEnabled(false);
            }
        }
    };
}
