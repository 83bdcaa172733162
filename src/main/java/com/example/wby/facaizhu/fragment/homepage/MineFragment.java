/*
 * Shows the signed-in user's account page and, when the user is signed out, an inline
 * phone-and-password login panel over it. Each resume runs initView, which resets the login form,
 * wires every clickable view to onClick and calls refreshUserInfo. Once the user is logged in,
 * refreshUserInfo posts the stored authorization and username to the home-info endpoint and passes
 * the reply to saveHomeInfo. saveHomeInfo caches account, bank, address and notice state in the
 * "Facai" preferences, then formats the money figures and draws them masked or plain. A successful
 * login writes the session into the same preferences, sets the BaseApplication login flags and
 * then goes through refreshUserInfo like a resume does.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.RegistActivity;
import com.example.wby.facaizhu.activity.RetrievePwdActivity;
import com.example.wby.facaizhu.activity.homepage.AssetsDetailActivity;
import com.example.wby.facaizhu.activity.homepage.BindingBankCardActivity;
import com.example.wby.facaizhu.activity.homepage.Calendar_Activity;
import com.example.wby.facaizhu.activity.homepage.DealRecord_Activity;
import com.example.wby.facaizhu.activity.homepage.InvestRecord_Activity;
import com.example.wby.facaizhu.activity.homepage.MyCard_Activity;
import com.example.wby.facaizhu.activity.homepage.Notice_Activity;
import com.example.wby.facaizhu.activity.homepage.PersonalCenterActivity;
import com.example.wby.facaizhu.activity.homepage.RechargeActivity;
import com.example.wby.facaizhu.activity.homepage.VipGrade_Activity;
import com.example.wby.facaizhu.activity.homepage.WithdrawActivity;
import com.example.wby.facaizhu.activity.user.InviteGetGiftActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.homepage_login_beanv2;
import com.example.wby.facaizhu.bean.login_bean;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.NetworkUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.load_dialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.HashMap;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private TextView loginButton, forgotPasswordText, registText, coordinatorText;
    private ImageView phoneClearImage, pwdClearImage, userSettingImage, loginExitImage;
    private AutoLinearLayout totalEarnLayout, totalAssetsLayout;
    private AutoLinearLayout assetsDetailLayout, myCardLayout, investRecordLayout,
            calendarLayout, dealRecordLayout, inviteLayout, vipLayout;
    private ImageButton notifyBellButton, moneyVisibilityButton;
    private TextView userCashText, withdrawText, rechargeText, totalEarnText, totalCashText;
    private EditText accountEditText, passwordEditText;
    private LinearLayout loginLayout;
    private View rootView, viewAdd;
    /**
     * Last UsersInfoBean taken from a home-info reply. It is null until saveHomeInfo has run and
     * is passed as the "bean" extra to the assets detail screen.
     */
    homepage_login_beanv2.UsersInfoBean usersInfo;
    /**
     * Whether amounts are shown as plain digits. saveHomeInfo reloads it from the "moneycansee"
     * preference each time, and the eye button flips it.
     */
    private Boolean moneyVisible = true;
    /**
     * Built lazily in initView and kept across resumes. The login click shows it and both login
     * callbacks dismiss it.
     */
    private load_dialog loadingDialog;
    /**
     * Formatted amounts, kept so the eye button can restore them after masking. They hold "0"
     * until the first home-info reply is formatted.
     */
    private String profitText = "0", totalMoneyText = "0", leftMoneyText = "0";

    /**
     * Parses the home-info JSON and applies it in order: session prefs, notice and message flags,
     * bell icon, bank card, money figures, address and pay password. It runs in the HttpUtils
     * success callback and writes to view fields directly, so createView must have run first.
     */
    private void saveHomeInfo(String response) {
        homepage_login_beanv2 bean = JsonUtil.parseJson(response, homepage_login_beanv2.class);
        PrefsUtil.putString("Facai", "stz", bean.getUsers().getBuyFreshmanProductPaid());
        PrefsUtil.putString("Facai", "level", bean.getUsersInfo().getLevel());
        PrefsUtil.putString("Facai", "signtime", bean.getUsersInfo().getInsertTime() + "");
        try {
            Logger.log("applog", "notice..");
            // Compares the newest notice's insert time with the time saved last run. If they
            // match, the notice flag keeps its stored value, or true when it was never set; if the
            // time is new, the flag becomes true so the bell shows an unread mark. Example: saved
            // "1000" with newest 1000 and flag false stays false, while newest 1200 sets it true.
            if (PrefsUtil.getSecureString("Facai", "firstnotice")
                    .equals(String.valueOf(bean.getPlatNoticeTop().get(0).getInsertTime())))
                if (!PrefsUtil.getBooleanOr("Facai", "notice", true))
                    PrefsUtil.putBoolean("Facai", "notice", false);
                else PrefsUtil.putBoolean("Facai", "notice", true);
            else PrefsUtil.putBoolean("Facai", "notice", true);
            // The newest time is saved only after the comparison, so the next reply is checked
            // against it.
            PrefsUtil.putString("Facai",
                    "firstnotice",
                    bean.getPlatNoticeTop().get(0).getInsertTime() + "");
        } catch (Exception e) {
            // Any exception in the block, including one from reading the first notice, clears the
            // flag so the bell shows no unread mark.
            PrefsUtil.putBoolean("Facai", "notice", false);
            Logger.log("applog", "没有notice");
        }
        Logger.log("applog", "lllllno:" + PrefsUtil.getBoolean2("Facai", "notice"));

        try {
            Logger.log("applog", "message..");
            // Same rule as for notices, using the push message list, the "fristmessage" key and
            // the "message" flag. Keep that key spelling, because the stored value is read back
            // under it.
            if (PrefsUtil
                    .getSecureString("Facai", "fristmessage")
                    .equals(String.valueOf(bean.getPushMessageTop().get(0).getInsertTime())))
                if (!PrefsUtil.getBooleanOr("Facai", "message", true))
                    PrefsUtil.putBoolean("Facai", "message", false);
                else PrefsUtil.putBoolean("Facai", "message", true);
            else PrefsUtil.putBoolean("Facai", "message", true);
            PrefsUtil.putString("Facai",
                    "fristmessage",
                    bean.getPushMessageTop().get(0).getInsertTime() + "");
        } catch (Exception e) {
            PrefsUtil.putBoolean("Facai", "message", false);
            Logger.log("applog", "没有message");
        }
        Logger.log("applog", "lllllme:" + PrefsUtil.getBoolean2("Facai", "message"));
        // Called only after both flags are written, because the bell reads them back from
        // preferences.
        updateNotifyBell();
        PrefsUtil.putString("Facai", "isbank", bean.getUsersInfo().getIsBindBank());
        // The card name and digits are cached only when the reply marks the bank card as bound
        // with "1"; otherwise the old cached values stay.
        if ("1".equals(bean.getUsersInfo().getIsBindBank())) {
            PrefsUtil.putString("Facai", "bankAccountName", bean.getAccounts().getBankAccountName());
            PrefsUtil.putString("Facai", "cardtop", bean.getAccounts().getCardTop());
            PrefsUtil.putString("Facai", "cardlast", bean.getAccounts().getCardLast());
        }
        PrefsUtil.putString("Facai", "totalinvest", bean.getUsersInfo().getTotalInvest() + "");
        PrefsUtil.putString("Facai", "totalinvestwant", bean.getUsersInfo().getTotalInvestWant() + "");
        // Amounts arrive in hundredths and are shown with two decimals, cut down rather than
        // rounded. Example: 123456 gives "1234.56", and 12300 divides to 123 and is padded to
        // "123.00". Zero skips the arithmetic and gives "0.00" directly.
        if (bean.getUsersInfo().getTotalMoney() != 0) {
            BigDecimal b1 = new BigDecimal(bean.getUsersInfo().getTotalMoney()); //定义被除数
            BigDecimal b2 = new BigDecimal(100);  //定义除数
            totalMoneyText = b1.divide(b2).setScale(2, BigDecimal.ROUND_DOWN) + "";
        } else totalMoneyText = "0.00";
        if (bean.getUsersInfo().getLeftMoney() != 0) {
            BigDecimal b3 = new BigDecimal(bean.getUsersInfo().getLeftMoney()); //定义被除数
            BigDecimal b4 = new BigDecimal(100);  //定义除数
            leftMoneyText = b3.divide(b4).setScale(2, BigDecimal.ROUND_DOWN) + "";
            // Both branches store the raw unscaled left money, not the formatted text.
            PrefsUtil.putString("Facai", "leftmoney", bean.getUsersInfo().getLeftMoney() + "");
        } else {
            leftMoneyText = "0.00";
            PrefsUtil.putString("Facai", "leftmoney", bean.getUsersInfo().getLeftMoney() + "");
        }

        // The earnings shown are realized plus expected profit, added before scaling. Example: 250
        // and 50 give 300, shown as "3.00".
        if (bean.getUsersInfo().getTotalProfit() == 0
                && bean.getUsersInfo().getTotalProfitWant() == 0)
            profitText = "0.00";
        else {
            BigDecimal b5 = new BigDecimal(bean.getUsersInfo().getTotalProfit());
            BigDecimal b6 = new BigDecimal(bean.getUsersInfo().getTotalProfitWant());
            BigDecimal b7 = new BigDecimal(100);  //定义除数
            profitText = b5.add(b6).divide(b7).setScale(2, BigDecimal.ROUND_DOWN) + "";
        }

        usersInfo = bean.getUsersInfo();
        // The masking choice persists through "moneycansee", default true, so a fresh reply never
        // un-hides figures the user chose to hide.
        moneyVisible = PrefsUtil.getBooleanOr("Facai", "moneycansee", true);
        if (!moneyVisible) {
            totalCashText.setText("****");
            totalEarnText.setText("****");
            userCashText.setText("****");
            moneyVisibilityButton.setImageResource(R.drawable.dl_eye_2);
        } else {
            totalCashText.setText(totalMoneyText + "");
            totalEarnText.setText(profitText + "");
            userCashText.setText(leftMoneyText + "");
            moneyVisibilityButton.setImageResource(R.drawable.dl_eye_1);
        }

        // A reply without an address throws here. The exception is logged and the cached address
        // entries are left as they were.
        try {
            int id = bean.getAddress().getId();
            String contractName = bean.getAddress().getContractName();
            String phoneOpen = bean.getAddress().getPhoneOpen();
            String address = bean.getAddress().getAddress();
            String addressDetail = bean.getAddress().getAddressDetail();
            PrefsUtil.putInt("Facai", "defaultID", id);
            PrefsUtil.putString("Facai", "contractName", contractName);
            PrefsUtil.putString("Facai", "phone", phoneOpen);
            PrefsUtil.putString("Facai", "address", address + addressDetail);
        } catch (Exception e) {
            Logger.log("applog", "没设置过地址" + e);
        }

        try {
            // The pay password is cached only when it is non-empty, so an empty value never
            // overwrites a stored one.
            if (!TextUtils.isEmpty(bean.getUsers().getPayPassword()))
                PrefsUtil.putString("Facai", "paypwd", bean.getUsers().getPayPassword());
        } catch (Exception e) {
            try {
                Logger.log("applog", "没设置支付密码" + e);
            } catch (Exception e1) {
                Logger.log("applog", "呵呵" + e1);
            }
        }
    }

    /**
     * Posts the username and password as a JSON body to the login endpoint. The caller has already
     * disabled the button and shown the loading dialog, and both callbacks dismiss that dialog.
     */
    private void login(String username, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        String param = AppUtil.mapToJsonString(map);
        HttpUtils client = HttpUtils.getInstance();
        client.postParameters("/User/login", param, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // On a network failure the button goes back to the enabled "确认登录" state that the
                // text watcher checks for.
                loadingDialog.dismiss();
                loginButton.setEnabled(true);
                loginButton.setText("确认登录");
            }

            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                Logger.log("applog", "登录：：");
                login_bean bean = JsonUtil.parseJson(response, login_bean.class);
                // Only an "ok" end value counts as success. Any other reply restores the button
                // and shows the server's message.
                if ("ok".equals(bean.getEnd())) {
                    ToastUtil.show(bean.getMessage());
                    // The button stays disabled with the text "登录成功". The watcher only enables it
                    // while the text reads "确认登录", so typing cannot re-enable it until initView
                    // resets it on the next resume.
                    loginButton.setEnabled(false);
                    loginButton.setText("登录成功");
                    PrefsUtil.putString("Facai", "username", bean.getUsers().getUsername());
                    PrefsUtil.putString("Facai", "authorization", bean.getAuthorization());
                    PrefsUtil.putString("Facai", "id", bean.getUsersInfo().getId() + "");
                    PrefsUtil.putString("Facai",
                            "usersId",
                            bean.getUsersInfo().getUsersId() + "");
                    PrefsUtil.putString("Facai",
                            "totalinvest",
                            bean.getUsersInfo().getTotalInvest() + "");
                    PrefsUtil.putString("Facai",
                            "totalinvestwant",
                            bean.getUsersInfo().getTotalInvestWant() + "");
                    // The avatar and address are written inside try blocks so a reply missing them
                    // still completes login. The later writes repeat several of the same keys.
                    try {
                        PrefsUtil.putString("Facai", "img", bean.getImg());
                    } catch (Exception e) {
                        Logger.log("applog", "没头像" + e);
                    }

                    try {
                        int id = bean.getAddress().getId();
                        String contractName = bean.getAddress().getContractName();
                        String phoneOpen = bean.getAddress().getPhoneOpen();
                        String address = bean.getAddress().getAddress();
                        String addressDetail = bean.getAddress().getAddressDetail();
                        PrefsUtil.putInt("Facai", "defaultID", id);
                        PrefsUtil.putString("Facai", "contractName", contractName);
                        PrefsUtil.putString("Facai", "phone", phoneOpen);
                        PrefsUtil.putString("Facai", "address", address + addressDetail);
                    } catch (Exception e) {
                        Logger.log("applog", "没设置地址" + e);
                    }

                    PrefsUtil.putString("Facai", "username", bean.getUsers().getUsername());
                    PrefsUtil.putString("Facai", "authorization", bean.getAuthorization());
                    PrefsUtil.putString("Facai", "img", bean.getImg());
                    PrefsUtil.putString("Facai", "level", bean.getUsersInfo().getLevel());
                    PrefsUtil.putString("Facai",
                            "leftmoney",
                            bean.getUsersInfo().getLeftMoney() + "");
                    try {
                        PrefsUtil.putString("Facai", "paypwd", bean.getUsers().getPayPassword());
                    } catch (Exception e) {
                        Logger.log("applog", "没有支付密码" + e);
                    }
                    PrefsUtil.putString("Facai", "isbank", bean.getUsersInfo().getIsBindBank());
                    // Both flags are set before refreshUserInfo, which fetches home info only when
                    // isLogin is true.
                    BaseApplication.isLogin = true;
                    BaseApplication.LoginStateChange = true;
                    loginLayout.setVisibility(View.GONE);
                    refreshUserInfo();
                } else {
                    loginButton.setEnabled(true);
                    loginButton.setText("确认登录");
                    ToastUtil.show(bean.getMessage());
                }
            }
        });
    }

    /**
     * Loads the cached avatar into the settings image whether or not the user is logged in, with
     * "" as the default path. Only when logged in does it fetch home info with the stored
     * authorization and username. A failed request does nothing, so the figures from the last
     * success stay on screen.
     */
    private void refreshUserInfo() {
        ImageLoader.loadCircleImage(PrefsUtil.getString2("Facai", "img", ""), userSettingImage);
        if (BaseApplication.isLogin) {
            HashMap<String, Object> maptwo = new HashMap<>();
            maptwo.put("authorization", PrefsUtil.getString2("Facai", "authorization", ""));
            maptwo.put("username", PrefsUtil.getString2("Facai", "username", ""));
            String paramtwo = AppUtil.mapToJsonString(maptwo);
            HttpUtils clienttwo = HttpUtils.getInstance();
            clienttwo.postParameters("/Views/indexUser", paramtwo, new HttpUtils.ResponseCallback() {
                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess(String responsetwo) {
                    // Both application flags are set before saveHomeInfo parses the reply.
                    BaseApplication.shouye_login = true;
                    BaseApplication.main2 = false;
                    saveHomeInfo(responsetwo);
                }
            });
        }
    }

    /**
     * Inflates the layout and looks up every view once. No listeners are attached here; initView
     * attaches them on each resume.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mine_fragment, null);
        totalEarnText = (TextView) rootView.findViewById(R.id.tv_totalearn);
        totalCashText = (TextView) rootView.findViewById(R.id.tv_totalcash);
        totalEarnLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_totalearn);
        totalAssetsLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_totalassets);
        userCashText = (TextView) rootView.findViewById(R.id.tv_usercash);
        userSettingImage = (ImageView) rootView.findViewById(R.id.iv_user_setting);
        notifyBellButton = (ImageButton) rootView.findViewById(R.id.ivb_notifybell);
        assetsDetailLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_zcmx);
        myCardLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_wdkq);
        investRecordLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_wdtz);
        calendarLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_hkrl);
        dealRecordLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_jymx);
        inviteLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_yqhy);
        vipLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_vipdj);
        withdrawText = (TextView) rootView.findViewById(R.id.tv_mine_tixian);
        rechargeText = (TextView) rootView.findViewById(R.id.tv_mine_charge);
        moneyVisibilityButton = (ImageButton) rootView.findViewById(R.id.ib_moneysee);
        loginLayout = (LinearLayout) rootView.findViewById(R.id.login_view);
        loginExitImage = (ImageView) rootView.findViewById(R.id.login_exit_btn);
        accountEditText = (EditText) rootView.findViewById(R.id.account_number_text);
        passwordEditText = (EditText) rootView.findViewById(R.id.account_password_text);
        loginButton = (TextView) rootView.findViewById(R.id.login_btn);
        forgotPasswordText = (TextView) rootView.findViewById(R.id.forgot_password);
        registText = (TextView) rootView.findViewById(R.id.user_regist_text);
        phoneClearImage = (ImageView) rootView.findViewById(R.id.login_phone_clean_img);
        pwdClearImage = (ImageView) rootView.findViewById(R.id.login_pwd_clean_img);
        coordinatorText = (TextView) rootView.findViewById(R.id.coordinator);
        viewAdd = rootView.findViewById(R.id.view_add);
        return rootView;
    }

    //登录监听
    private TextWatcher loginTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Shared by both login fields. It shows each clear icon only while that field has text,
        // and it decides whether the login button is enabled.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (accountEditText.length() > 0) {
                phoneClearImage.setVisibility(View.VISIBLE);
            } else {
                phoneClearImage.setVisibility(View.INVISIBLE);
            }

            if (passwordEditText.length() > 0) {
                pwdClearImage.setVisibility(View.VISIBLE);
            } else {
                pwdClearImage.setVisibility(View.INVISIBLE);
            }

            // The button is enabled only for an 11-character account, a password of 6 to 16
            // characters, and a button that still reads "确认登录", so it stays off during and after a
            // login. Example: 11 digits with a 5-character password leaves it disabled.
            if (accountEditText.length() == 11 && passwordEditText.length() >= 6 &&
                    passwordEditText.length() <= 16 && "确认登录"
                    .equals(loginButton.getText())) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Runs on every resume. It shows the login panel only when logged out, wires the clickable
     * views to onClick, resets the form and button, prepares the dialog and finally refreshes user
     * info.
     */
    public void initView() {
        //对登录界面进行初始化
        if (BaseApplication.isLogin) {
            loginLayout.setVisibility(View.GONE);
        } else {
            loginLayout.setVisibility(View.VISIBLE);
        }

        //set listener
        totalAssetsLayout.setOnClickListener(this);
        totalEarnLayout.setOnClickListener(this);
        assetsDetailLayout.setOnClickListener(this);
        userSettingImage.setOnClickListener(this);
        notifyBellButton.setOnClickListener(this);
        myCardLayout.setOnClickListener(this);
        investRecordLayout.setOnClickListener(this);
        calendarLayout.setOnClickListener(this);
        dealRecordLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        withdrawText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        moneyVisibilityButton.setOnClickListener(this);
        loginExitImage.setVisibility(View.GONE);
        // If the watcher is still attached from an earlier resume, clearing the fields fires it
        // and disables the button. The following lines re-enable it, so after initView the button
        // is enabled even with empty fields.
        accountEditText.setText("");
        passwordEditText.setText("");
        loginButton.setEnabled(true);
        loginButton.setText("确认登录");
        loginButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        registText.setOnClickListener(this);
        phoneClearImage.setOnClickListener(this);
        pwdClearImage.setOnClickListener(this);
        viewAdd.setVisibility(View.VISIBLE);
        // Built only once, since initView runs on every resume.
        if (loadingDialog == null)
            loadingDialog = new load_dialog(getActivity()).build();
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("登录中....");

        // Copies the coordinator view's text into preferences on each resume.
        PrefsUtil.putString("Facai", "coordinator", coordinatorText.getText().toString());

        // Removing before adding keeps exactly one watcher per field. addTextChangedListener would
        // otherwise stack another copy on each resume.
        accountEditText.removeTextChangedListener(loginTextWatcher);
        passwordEditText.removeTextChangedListener(loginTextWatcher);
        accountEditText.addTextChangedListener(loginTextWatcher);
        passwordEditText.addTextChangedListener(loginTextWatcher);
        refreshUserInfo();
    }

    /**
     * Also triggers a refresh when the base class sets up views, separately from the refresh that
     * initView makes on resume.
     */
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        this.refreshUserInfo();
    }

    /**
     * Shows the bell with its unread mark when the stored notice or message flag is true, and the
     * plain bell otherwise. The login state does not change which icon is used.
     */
    public void updateNotifyBell() {
        if (PrefsUtil.getBoolean2("Facai", "notice") || PrefsUtil.getBoolean2("Facai", "message")) {
            if (BaseApplication.isLogin)
                notifyBellButton.setImageResource(R.drawable.notification_bell_xx);
            else notifyBellButton.setImageResource(R.drawable.notification_bell_xx);
        } else {
            if (BaseApplication.isLogin)
                notifyBellButton.setImageResource(R.drawable.notification_bell);
            else notifyBellButton.setImageResource(R.drawable.notification_bell);
        }
    }

    /**
     * Routes each click by view id. Most cases just start another screen; login, the clear icons
     * and the eye button act in place.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_yqhy:
                intent = new Intent(AppUtil.getContext(), InviteGetGiftActivity.class);
                startActivity(intent);
                break;
            case R.id.login_phone_clean_img://清除手机号
                // Clearing fires the text watcher, which hides this field's clear icon and
                // disables the login button.
                accountEditText.setText("");
                break;
            case R.id.login_pwd_clean_img://清除密码
                passwordEditText.setText("");
                break;
            case R.id.login_btn://登录点击
                // The phone number is checked before the button is disabled and the dialog shown,
                // so a bad number leaves the form usable.
                if (!NetworkUtil.isPhoneNumber(accountEditText.getText().toString())) {
                    ToastUtil.show("手机号码有误");
                    break;
                }
                loginButton.setEnabled(false);
                loginButton.setText("登录中....");
                // The dialog is not cancelable, so it stays until one of the login callbacks
                // dismisses it.
                loadingDialog.show();
                login(accountEditText.getText().toString(),
                        passwordEditText.getText().toString());
                break;
            case R.id.forgot_password://忘记密码
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), RetrievePwdActivity.class);
                startActivity(intent2);
                break;
            case R.id.user_regist_text://注册
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), RegistActivity.class);
                startActivity(intent3);
                break;
            case R.id.ivb_notifybell://点击铃铛 到公告页
                startActivity(new Intent(AppUtil.getContext(), Notice_Activity.class));
                break;
            case R.id.iv_user_setting://点击设置到个人中心
                startActivity(new Intent(AppUtil.getContext(), PersonalCenterActivity.class));
                break;
            case R.id.ll_zcmx://点击资产明细 到资产页
                // Three entries open the assets screen with the last usersInfo: this one with no
                // page extra, total earnings with page 1, and total assets with page 0.
                intent = new Intent();
                intent.setClass(AppUtil.getContext(), AssetsDetailActivity.class);
                intent.putExtra("bean", usersInfo);
                startActivity(intent);
                break;
            case R.id.ll_totalearn://累计收益 点击明细到资产页
                intent = new Intent();
                intent.setClass(AppUtil.getContext(), AssetsDetailActivity.class);
                intent.putExtra("bean", usersInfo);
                intent.putExtra("currPage", 1);
                startActivity(intent);
                break;
            case R.id.ib_moneysee://图标显示或隐藏
                // The current state decides the new display. Visible masks all three amounts and
                // shows the closed eye; hidden restores the saved texts and the open eye.
                if (moneyVisible) {
                    totalCashText.setText("****");
                    totalEarnText.setText("****");
                    userCashText.setText("****");
                    moneyVisibilityButton.setImageResource(R.drawable.dl_eye_2);
                } else {
                    totalCashText.setText(totalMoneyText + "");
                    totalEarnText.setText(profitText + "");
                    userCashText.setText(leftMoneyText + "");
                    moneyVisibilityButton.setImageResource(R.drawable.dl_eye_1);
                }
                // The flag is flipped only after the display changes, then saved so the next
                // saveHomeInfo keeps the choice.
                moneyVisible = !moneyVisible;
                PrefsUtil.putBoolean("Facai", "moneycansee", moneyVisible);
                break;
            case R.id.ll_totalassets://金额下方总资产 - 到资产页
                intent = new Intent();
                intent.setClass(AppUtil.getContext(), AssetsDetailActivity.class);
                intent.putExtra("bean", usersInfo);
                intent.putExtra("currPage", 0);
                startActivity(intent);
                break;
            case R.id.tv_mine_tixian://提现
                // Set before the screen is chosen, in both branches. An "isbank" value of "" or
                // "0" counts as no bound card, so the user goes to card binding with extra "ha" =
                // "tx"; any other value opens withdrawal.
                BaseApplication.wayincard = 4;
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("")
                        || PrefsUtil.getSecureString("Facai", "isbank").equals("0")) {
                    intent = new Intent();
                    intent.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                    intent.putExtra("ha", "tx");
                    startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.setClass(AppUtil.getContext(), WithdrawActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_charge://充值
                // Same rule as withdrawal, using "ha" = "cz" for the binding screen and opening
                // the recharge screen when a card is bound.
                BaseApplication.wayincard = 4;
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("")
                        || PrefsUtil.getSecureString("Facai", "isbank").equals("0")) {
                    intent = new Intent();
                    intent.putExtra("ha", "cz");
                    intent.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.setClass(AppUtil.getContext(), RechargeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_wdkq://我的卡券 to卡券页
                startActivity(new Intent(AppUtil.getContext(), MyCard_Activity.class));
                break;
            case R.id.ll_wdtz://我的投资 to投资记录页
                startActivity(new Intent(AppUtil.getContext(), InvestRecord_Activity.class));
                break;
            case R.id.ll_hkrl://到回款日历页
                startActivity(new Intent(AppUtil.getContext(), Calendar_Activity.class));
                break;
            case R.id.ll_jymx://交易明细
                startActivity(new Intent(AppUtil.getContext(), DealRecord_Activity.class));
                break;
            case R.id.ll_vipdj://vip等级
                startActivity(new Intent(AppUtil.getContext(), VipGrade_Activity.class));
                break;
        }
    }

    /**
     * initView already refreshes user info. The bell is also redrawn here from the flags stored so
     * far, before any new reply arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        updateNotifyBell();//显示铃铛状态
    }
}
