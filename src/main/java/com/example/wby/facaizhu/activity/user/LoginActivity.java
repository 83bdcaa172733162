/*
 * Login screen. It pre-fills the account, enables the login button only for valid input lengths,
 * and posts the credentials as JSON to /User/login. On an "ok" reply it copies the token, user,
 * account and address details into the "Facai" preferences, then sets BaseApplication.isLogin and
 * LoginStateChange before closing. ButterKnife.bind must run before initViews, because the fields
 * and the click routing come from binding. The button stays disabled while a request is out and is
 * re-enabled after a failure or a non-ok reply.
 */
package com.example.wby.facaizhu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.RegistActivity;
import com.example.wby.facaizhu.activity.RetrievePwdActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.login_bean;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.NetworkUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.view.load_dialog;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_exit_btn)
    ImageView loginExitBtn;
    @BindView(R.id.account_number_text)
    EditText accountNumberText;
    @BindView(R.id.account_password_text)
    EditText accountPasswordText;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.user_regist_text)
    TextView userRegistText;
    @BindView(R.id.login_phone_clean_img)
    ImageView loginPhoneCleanImg;
    @BindView(R.id.login_pwd_clean_img)
    ImageView loginPwdCleanImg;
    /**
     * Its layout text is copied into preferences in initViews; it has no click handling.
     */
    @BindView(R.id.coordinator)
    TextView coordinator;

    /**
     * Built once in initViews and shown for the length of each login request.
     */
    private load_dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // This must come before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    // 默认账号
    private void initViews() {
        // A non-empty "username" extra wins over the saved account. An absent or empty extra falls
        // back to the secure preference, and when that is empty too, the account field only gets
        // focus.
        String user = getIntent().getStringExtra("username");
        if (user != null && !user.isEmpty()) {
            Logger.debug("devtag", "1");
            accountNumberText.setText(user);
            // Focus moves to the password field whenever an account is pre-filled.
            accountPasswordText.requestFocus();
        } else {
            if (PrefsUtil.getSecureString("Facai", "username").equals("")) {
                Logger.debug("devtag", "2");
                accountNumberText.requestFocus();
            } else {
                Logger.debug("devtag", "3");
                accountNumberText.setText(PrefsUtil.getSecureString("Facai", "username"));
                accountPasswordText.requestFocus();
            }
        }

        loadingDialog = new load_dialog(this).build();
        // Not cancelable, so only the callbacks in login close it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("登录中....");
        // Writes the layout's coordinator text under "coordinator" each time the screen is
        // created.
        PrefsUtil.putString("Facai", "coordinator", coordinator.getText().toString());
        // One watcher serves both fields because the button rule checks both fields together.
        accountNumberText.addTextChangedListener(inputWatcher);
        accountPasswordText.addTextChangedListener(inputWatcher);
    }

    /**
     * Sends the credentials as a JSON object with the keys username and password. Its callbacks
     * undo the dialog and button state that onClick set up.
     */
    private void login(String account, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        String param = AppUtil.mapToJsonString(map);
        HttpUtils.getInstance().postParameters("/User/login", param, new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Dismissed first, so the dialog closes whatever the reply contains.
                loadingDialog.dismiss();
                // The response carries the token and pay password, so only its size is logged
                Logger.info("devtag", "登录：：" + (response == null ? 0 : response.length()));
                login_bean mBase_bean = JsonUtil.parseJson(response, login_bean.class);
                // Calling equals on the literal sends a null end field to the else branch instead
                // of throwing.
                if ("ok".equals(mBase_bean.getEnd())) {
                    ToastUtil.show(mBase_bean.getMessage());
                    // Kept disabled so no second request can start before finish() closes the
                    // screen.
                    loginBtn.setEnabled(false);
                    PrefsUtil.putString("Facai", "username", mBase_bean.getUsers().getUsername());
                    PrefsUtil.putString("Facai", "authorization", mBase_bean.getAuthorization());
                    // Numeric fields are stored as strings through String.valueOf; defaultID below
                    // is the one value stored with putInt.
                    PrefsUtil.putString("Facai", "id", String.valueOf(mBase_bean.getUsersInfo().getId()));
                    PrefsUtil.putString("Facai", "usersId", String.valueOf(mBase_bean.getUsersInfo().getUsersId()));
                    PrefsUtil.putString("Facai", "totalinvest", String.valueOf(mBase_bean.getUsersInfo().getTotalInvest()));
                    PrefsUtil.putString("Facai", "totalinvestwant", String.valueOf(mBase_bean.getUsersInfo().getTotalInvestWant()));
                    // The optional parts of the reply each sit in their own try block, so a
                    // missing avatar, address or pay password is only logged and the rest of the
                    // session is still saved.
                    try {
                        PrefsUtil.putString("Facai", "img", mBase_bean.getImg());
                    } catch (Exception e) {
                        Logger.info("devtag", "没头像" + e);
                    }
                    try {
                        int defaultID = mBase_bean.getAddress().getId();
                        String contractName = mBase_bean.getAddress().getContractName();
                        String phoneOpen = mBase_bean.getAddress().getPhoneOpen();
                        String province = mBase_bean.getAddress().getAddress();
                        String address = mBase_bean.getAddress().getAddressDetail();
                        PrefsUtil.putInt("Facai", "defaultID", defaultID);
                        PrefsUtil.putString("Facai", "contractName", contractName);
                        PrefsUtil.putString("Facai", "phone", phoneOpen);
                        // The two address parts are joined with no separator; for example, "A" and
                        // "B" are stored as "AB".
                        PrefsUtil.putString("Facai", "address", province + address);
                    } catch (Exception e) {
                        Logger.info("devtag", "没设置地址" + e);
                    }
                    PrefsUtil.putString("Facai", "username", mBase_bean.getUsers().getUsername());
                    PrefsUtil.putString("Facai", "authorization", mBase_bean.getAuthorization());
                    PrefsUtil.putString("Facai", "img", mBase_bean.getImg());
                    PrefsUtil.putString("Facai", "level", mBase_bean.getUsersInfo().getLevel());
                    PrefsUtil.putString("Facai", "leftmoney", mBase_bean.getUsersInfo().getLeftMoney() + "");
                    try {
                        PrefsUtil.putString("Facai", "paypwd", mBase_bean.getUsers().getPayPassword());
                    } catch (Exception e) {
                        Logger.info("devtag", "没有支付密码" + e);
                    }
                    PrefsUtil.putString("Facai", "isbank", mBase_bean.getUsersInfo().getIsBindBank());
                    // These flags are set only after every preference write has run.
                    BaseApplication.isLogin = true;
                    BaseApplication.LoginStateChange = true;
                    finish();
                } else {
                    // A non-ok reply restores the label and re-enables the button so the user can
                    // retry; the server message is shown.
                    loginBtn.setEnabled(true);
                    loginBtn.setText("确认登录");
                    ToastUtil.show(mBase_bean.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // A request failure only restores the dialog and the button; no message is shown
                // here.
                loadingDialog.dismiss();
                loginBtn.setEnabled(true);
                loginBtn.setText("确认登录");
            }
        });
    }

    /**
     * Recomputes both clear icons and the button state on every edit of either field.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icons switch to INVISIBLE rather than GONE, so the layout keeps their
            // space.
            if (accountNumberText.length() > 0) {
                loginPhoneCleanImg.setVisibility(View.VISIBLE);
            } else {
                loginPhoneCleanImg.setVisibility(View.INVISIBLE);
            }

            if (accountPasswordText.length() > 0) {
                loginPwdCleanImg.setVisibility(View.VISIBLE);
            } else {
                loginPwdCleanImg.setVisibility(View.INVISIBLE);
            }

            // Enabled only for an 11-character account and a 6 to 16 character password. For
            // example, 11 digits with a 5-character password keeps the button disabled. onClick
            // still checks the account with isPhoneNumber, because length alone does not make it
            // valid.
            if (accountNumberText.getText().toString().length() == 11 && accountPasswordText.getText().toString().length() >= 6 && accountPasswordText.getText().toString().length() <= 16) {
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }

        }
    };

    @OnClick({R.id.login_exit_btn, R.id.login_btn, R.id.forgot_password, R.id.user_regist_text, R.id.login_phone_clean_img, R.id.login_pwd_clean_img})
    public void onClick(View view) {
        // An intent is created on every click, but only the forgot-password and register cases use
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.login_exit_btn:
                // Leaving by the exit icon clears isLogin; leaving by system back in onBackPressed
                // does not.
                BaseApplication.isLogin = false;
                this.finish();
                break;
            case R.id.login_pwd_clean_img:
                accountPasswordText.setText("");
                break;
            case R.id.login_phone_clean_img:
                accountNumberText.setText("");
                break;
            case R.id.forgot_password:// 忘记密码
                intent.setClass(this, RetrievePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.user_regist_text:// 注册
                intent.setClass(this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.login_btn:// 登录
                // The button is disabled and the dialog shown before the request, so a second tap
                // cannot send a duplicate; login's callbacks undo both.
                if (NetworkUtil.isPhoneNumber(accountNumberText.getText().toString())) {
                    loginBtn.setEnabled(false);
                    loadingDialog.show();
                    login(accountNumberText.getText().toString(), accountPasswordText.getText().toString());
                } else {
                    ToastUtil.show("手机号码有误");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
