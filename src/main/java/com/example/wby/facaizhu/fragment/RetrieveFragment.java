/*
 * Runs the phone-number and SMS-code step of a retrieve flow. One text watcher checks both inputs
 * on every edit and enables or disables the send and next buttons. The send button starts a
 * 60-second SendCodeTimer and posts a code request. The request callbacks cancel that same timer
 * and restore the button whenever sending fails. The next button shows a modal loading dialog and
 * posts the phone and code for checking; on an "ok" reply the registered NextStepListener gets the
 * step. createView must run first because it binds the views, attaches the watcher and builds the
 * dialog, and setListener must be called before verification for a success to go anywhere.
 */
package com.example.wby.facaizhu.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.NetworkUtil;
import com.example.wby.facaizhu.util.SendCodeTimer;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.load_dialog;

import java.util.HashMap;

public class RetrieveFragment extends BaseFragment {

    @BindView(R.id.send_phone_content)
    TextView sendPhoneContent;
    @BindView(R.id.retrieve_phone_text)
    EditText retrievePhoneText;
    @BindView(R.id.retrieve_phone_clean_img)
    ImageView retrievePhoneCleanImg;
    @BindView(R.id.retrieve_auth_code)
    EditText retrieveAuthCode;
    @BindView(R.id.retrieve_send_code_btn)
    TextView retrieveSendCodeBtn;
    @BindView(R.id.retrieve_next_btn)
    TextView retrieveNextBtn;
    @BindView(R.id.retrieve_code_layout)
    RelativeLayout retrieveCodeLayout;
    private SendCodeTimer sendCodeTimer;
    private load_dialog loadingDialog;
    private NextStepListener listener;
    /**
     * Shared by both inputs, so editing either the phone or the code rechecks both buttons from
     * the current text of both fields.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // With an empty phone the next button is disabled and the clear icon hidden, but the
            // send button's enabled state is left as it was.
            if (retrievePhoneText.length() > 0) {
                retrievePhoneCleanImg.setVisibility(View.VISIBLE);
                if (NetworkUtil.isPhoneNumber(retrievePhoneText.getText().toString())) {
                    // Enables sending only while the label equals the idle text that the request
                    // callbacks restore, so any other label keeps the button disabled.
                    if ("获取验证码".equals(retrieveSendCodeBtn.getText())) {
                        retrieveSendCodeBtn.setEnabled(true);
                    }
                    // Next needs a valid phone and a code of exactly 6 characters; for example, 5
                    // or 7 characters leave it disabled.
                    if (retrieveAuthCode.length() == 6) {
                        retrieveNextBtn.setEnabled(true);
                    } else {
                        retrieveNextBtn.setEnabled(false);
                    }

                } else {
                    Logger.debug("app","不合格");
                    // An invalid phone number disables both buttons whatever the code field holds.
                    retrieveSendCodeBtn.setEnabled(false);
                    retrieveNextBtn.setEnabled(false);
                }
            } else {
                retrieveNextBtn.setEnabled(false);
                retrievePhoneCleanImg.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.retrieve_fragment, null);
        // Must come before the listeners are added, since the view fields stay null until they are
        // bound.
        ButterKnife.bind(this, view);
        retrievePhoneText.addTextChangedListener(inputWatcher);
        retrieveAuthCode.addTextChangedListener(inputWatcher);
        // Not cancelable, so the user cannot dismiss it while verification is pending; only the
        // verification callbacks dismiss it.
        loadingDialog = new load_dialog(getActivity()).build();
        loadingDialog.setCancelable(false);
        return view;
    }

    @Override
    public void initViews(View viewParent, Bundle savedInstanceState) {

    }

    @OnClick({R.id.retrieve_phone_clean_img, R.id.retrieve_send_code_btn, R.id.retrieve_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retrieve_phone_clean_img:
                retrievePhoneText.setText("");
                break;
            case R.id.retrieve_send_code_btn:
                // Disabled at once so repeated taps cannot start more timers, then a 60000 ms
                // timer with 1000 ms ticks begins, which is 60 ticks.
                retrieveSendCodeBtn.setEnabled(false);
                sendCodeTimer = new SendCodeTimer(60 * 1000, 1000, retrieveSendCodeBtn);
                sendCodeTimer.start();
                // Sends the current phone text with type "2"; verifyAuthCode sends the same type
                // for the later check.
                requestAuthCode(retrievePhoneText.getText().toString(), "2");
                retrieveAuthCode.requestFocus();
                break;
            case R.id.retrieve_next_btn:
                // Guards an empty code only; the watcher normally keeps this button enabled just
                // for 6-character codes.
                if (!"".equals(retrieveAuthCode.getText().toString())) {
                    // Stays disabled until a verification callback re-enables it, which blocks
                    // duplicate submissions.
                    retrieveNextBtn.setEnabled(false);
                    loadingDialog.show();
                    verifyAuthCode(retrievePhoneText.getText().toString(), retrieveAuthCode.getText().toString(), "2");
                }

                break;
        }
    }

    /**
     * Serializes username and type into a JSON body and posts it; each outcome other than an "ok"
     * reply undoes the countdown that onClick started.
     */
    private void requestAuthCode(String name, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("type", type);
        String json = AppUtil.mapToJsonString(params);
        HttpUtils.getInstance().postParameters("/User/getIdentifyingCode", json, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // A network failure stops the countdown, puts back the idle label and re-enables
                // the button so the user can request again.
                sendCodeTimer.cancel();
                retrieveSendCodeBtn.setText("获取验证码");
                retrieveSendCodeBtn.setEnabled(true);
            }

            @Override
            public void onSuccess(String response) {
                MsgBean msgBean = null;
                try {
                    msgBean = JsonUtil.parseJson(response, MsgBean.class);
                    // An end value of "ok" means the code was sent, and the sent-to message is
                    // shown.
                    if ("ok".equals(msgBean.getEnd())) {
                        retrieveCodeLayout.setVisibility(View.VISIBLE);
                        sendPhoneContent.setText("已发送短信验证码至：" + retrievePhoneText.getText().toString() + ",请稍候...");
                        // Fades the message from fully opaque to transparent over 5000 ms; the
                        // listener then sets the layout to GONE so it stops taking space.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(5_000);
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.addAnimation(alphaAnimation);
                        animationSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                retrieveCodeLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        retrieveCodeLayout.startAnimation(animationSet);
                    } else {
                        // A reply that is not "ok" resets the button like a failure and shows the
                        // server's message.
                        sendCodeTimer.cancel();
                        retrieveSendCodeBtn.setText("获取验证码");
                        retrieveSendCodeBtn.setEnabled(true);
                        ToastUtil.show(msgBean.getMessage());
                    }
                } catch (Exception e) {
                    // Fall back to the error response format
                    try {
                        // Any exception from parsing or from the branch above ends up here, and
                        // the reply is read again as the error format.
                        message_error_bean error_bean = JsonUtil.parseJson(response, message_error_bean.class);
                        ToastUtil.show(error_bean.getMessage());
                    } catch (Exception e1) {
                        // If the error format cannot be read either, a fixed fallback message is
                        // shown instead.
                        ToastUtil.show("一天只能发5条哦");
                    } finally {
                        // Runs whichever way the second parse ends, so the send button is always
                        // reset after an exception.
                        sendCodeTimer.cancel();
                        retrieveSendCodeBtn.setText("获取验证码");
                        retrieveSendCodeBtn.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Posts username, code and type as JSON; the callbacks dismiss the loading dialog that onClick
     * showed and re-enable the next button except on success.
     */
    private void verifyAuthCode(String name, String code, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("code", code);
        params.put("type", type);
        String json = AppUtil.mapToJsonString(params);

        HttpUtils.getInstance().postParameters("/User/checkIdentifyingCode", json, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // Re-enables next so the user can submit again after a network failure.
                retrieveNextBtn.setEnabled(true);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                // Dismissed first so every success path closes the dialog, including the null-bean
                // return.
                loadingDialog.dismiss();
                MsgBean bean = JsonUtil.parseJson(response, MsgBean.class);
                // A reply that parses to null re-enables the button without any message.
                if (bean == null) {
                    retrieveNextBtn.setEnabled(true);
                    return;
                }
                if ("ok".equals(bean.getEnd())) {
                    // Without a listener an "ok" reply does nothing, and the next button stays
                    // disabled.
                    if (listener != null) {
                        // Passes the button together with the phone and code exactly as they were
                        // submitted.
                        listener.onNextStep(retrieveNextBtn, retrievePhoneText.getText().toString(), retrieveAuthCode.getText().toString());

                    }
                } else {
                    retrieveNextBtn.setEnabled(true);
                    ToastUtil.show(bean.getMessage());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; only the latest one receives onNextStep.
     */
    public void setListener(NextStepListener listener) {
        this.listener = listener;
    }
}
