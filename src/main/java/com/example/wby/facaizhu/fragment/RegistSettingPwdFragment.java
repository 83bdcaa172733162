/*
 * Second step of registration: it takes the username and verification code passed in the
 * fragment's arguments, asks for the password twice, and posts the data to /User/register. Each
 * text change in either field posts message 1 to pwdHandler. The handler enables the next button
 * only while both lengths are between 6 and 16, and shows each clear icon only while its field is
 * non-empty. On an "ok" reply the username and token are saved, user info is fetched, MainActivity
 * is started and the host activity finishes. On any other reply or a failure the button is enabled
 * again.
 */
package com.example.wby.facaizhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.MsgBean;
import com.example.wby.facaizhu.bean.user;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.load_dialog;

import java.util.HashMap;

public class RegistSettingPwdFragment extends BaseFragment {
    @BindView(R.id.first_pwd)
    EditText firstPwd;
    @BindView(R.id.first_clean_img)
    ImageView firstCleanImg;
    @BindView(R.id.two_pwd)
    EditText twoPwd;
    @BindView(R.id.two_clean_img)
    ImageView twoCleanImg;
    @BindView(R.id.setting_pwd_next_btn)
    TextView settingPwdNextBtn;
    @BindView(R.id.facaizhu_user_agreement)
    TextView facaizhuUserAgreement;
    /**
     * Read in createView from the argument keys "username" and "yzm", and sent unchanged with the
     * register request.
     */
    private String username;
    private String verifyCode;

    // Enables the next button and the clear icons according to the current input lengths.
    private Handler pwdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only lengths are checked here. For example, 5 characters in either field keeps the
            // button disabled, while 6 and 16 both enable it. The character set is checked later
            // in onClick.
            if (msg.what == 1) {
                if (firstPwd.length() >= 6 && firstPwd.length() <= 16 && twoPwd.length() >= 6 && twoPwd.length() <= 16) {
                    settingPwdNextBtn.setEnabled(true);
                } else {
                    settingPwdNextBtn.setEnabled(false);
                }
                // INVISIBLE keeps the icon's space in the layout, so the field does not shift
                // while the user types.
                if (firstPwd.length() > 0) {
                    firstCleanImg.setVisibility(View.VISIBLE);
                } else {
                    firstCleanImg.setVisibility(View.INVISIBLE);
                }

                if (twoPwd.length() > 0) {
                    twoCleanImg.setVisibility(View.VISIBLE);
                } else {
                    twoCleanImg.setVisibility(View.INVISIBLE);
                }

            }
            super.handleMessage(msg);
        }
    };
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // One watcher serves both fields, and the handler re-checks both of them whichever
            // field changed. The check runs from the message queue instead of inside the
            // text-change callback.
            Message message = new Message();
            message.what = 1;
            pwdHandler.sendMessage(message);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before the watchers are added, because it sets firstPwd and
        // twoPwd.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.regist_pwd_fragment, null);
        ButterKnife.bind(this, view);
        firstPwd.addTextChangedListener(pwdWatcher);
        twoPwd.addTextChangedListener(pwdWatcher);
        // The fragment must be created with an arguments Bundle. Without one, getArguments returns
        // null and this line throws.
        username = getArguments().getString("username");
        verifyCode = getArguments().getString("yzm");
        // The dialog cannot be cancelled, so it stays up until the register callback dismisses it.
        loadDialog = new load_dialog(getActivity()).build();
        loadDialog.setCancelable(false);
        return view;
    }

    @OnClick({R.id.first_clean_img,R.id.two_clean_img, R.id.setting_pwd_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first_clean_img:
                firstPwd.setText("");
                break;
            case R.id.two_clean_img:
                twoPwd.setText("");
                break;
            case R.id.setting_pwd_next_btn:
                // Accepts only 6 to 16 ASCII letters or digits. For example, "abc12" fails because
                // it is too short, and "abc_123" fails because of the underscore.
                if (firstPwd.getText().toString().matches("[a-zA-Z\\d]{6,16}")) {
                    if (firstPwd.getText().toString().equals(twoPwd.getText().toString())) {
                        // The button is disabled before the request to block a second submit, and
                        // is enabled again in onFailure or on a reply that is not "ok".
                        settingPwdNextBtn.setEnabled(false);
                        loadDialog.show();
                        // The platform is fixed at "1", the invite id is empty and the type is
                        // "0".
                        register(username, firstPwd.getText().toString(), HttpUtils.deviceId, verifyCode, "1",AppUtil.getChannelCode(), "", "0");
                    } else {
                        ToastUtil.show("两次输入密码不一致");
                    }

                } else {
                    ToastUtil.show("密码格式错误");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The request is built from the username and authorization held in preferences, and failures
     * are ignored. On success each balance in usersInfo is stored as a string under "Facai".
     */
    private void fetchUserInfo() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("username", PrefsUtil.getSecureString("Facai", "username"));
        map.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        String json = AppUtil.mapToJsonString(map);
        // The callback is asynchronous, so these values may be written after register has already
        // started MainActivity.
        HttpUtils.getInstance().postParameters("/User/getUserInfo", json, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(final String response) {
                Logger.d("wby", "用户信息：" + response);
                user user = JsonUtil.parseJson(response, user.class);
                PrefsUtil.putString("Facai", "usersId", String.valueOf(user.getUsersInfo().getUsersId()));
                PrefsUtil.putString("Facai", "leftmoney", user.getUsersInfo().getLeftMoney() + "");
                PrefsUtil.putString("Facai", "totalinvestwant", user.getUsersInfo().getTotalInvestWant() + "");
                PrefsUtil.putString("Facai", "totalmoney", user.getUsersInfo().getTotalMoney() + "");
                PrefsUtil.putString("Facai", "totalinvest", user.getUsersInfo().getTotalInvest() + "");
                PrefsUtil.putString("Facai", "totalprofit", user.getUsersInfo().getTotalProfit() + "");
                PrefsUtil.putString("Facai", "totalprofitwant", user.getUsersInfo().getTotalProfitWant() + "");
                PrefsUtil.putString("Facai", "freezemoney", user.getUsersInfo().getFreezeMoney() + "");
                PrefsUtil.putString("Facai", "freezemoneywant", user.getUsersInfo().getFreezeMoneyWant() + "");

            }
        });
    }

    load_dialog loadDialog;

    /**
     * Each parameter becomes a JSON field of the same name, except that channelCode is sent as
     * "channel".
     */
    private void register(final String username, String password, String phoneId, String code, String registPlatform, String channelCode, String inviteId, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("phoneId", phoneId);
        map.put("code", code);
        map.put("registPlatform", registPlatform);
        map.put("channel", channelCode);
        map.put("inviteId", inviteId);
        map.put("type", type);
        String json = AppUtil.mapToJsonString(map);
        HttpUtils.getInstance().postParameters("/User/register", json, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // A failure restores the button and removes the dialog so that the user can submit
                // again.
                settingPwdNextBtn.setEnabled(true);
                loadDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                loadDialog.dismiss();
                MsgBean msgBean = JsonUtil.parseJson(response, MsgBean.class);
                // The response carries the authorization token, so only its result is logged.
                Logger.i("zhangsan", "注册返回: " + msgBean.getEnd());
                // Only an end value of "ok" counts as success. Anything else shows the server's
                // message and leaves the user on this screen.
                if ("ok".equals(msgBean.getEnd())) {
                    // These application-wide flags mark the new logged-in state for other screens.
                    BaseApplication.isLogin = true;
                    BaseApplication.LoginStateChange = true ;
                    BaseApplication.isDialog = true ;
                    PrefsUtil.putString("Facai", "username", username);
                    // The authorization token is saved before fetchUserInfo runs, because that
                    // method sends the saved token with its request.
                    PrefsUtil.putString("Facai", "authorization", msgBean.getAuthorization());
                    fetchUserInfo();
                    Intent intent = new Intent(AppUtil.getContext(), MainActivity.class);
                    intent.putExtra("wby", "shouye");
                    startActivity(intent);
                    // The keyboard is hidden using twoPwd's window token before the activity
                    // finishes.
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(twoPwd.getWindowToken(), 0);
                    getActivity().finish();
                } else {
                    settingPwdNextBtn.setEnabled(true);
                    ToastUtil.show(msgBean.getMessage());
                }
            }
        });

    }


    /**
     * Nothing is done here because all view setup happens in createView.
     */
    @Override
    public void initViews(View views, Bundle savedInstanceState) {

    }
}
