/*
 * Sets a new trade password. The user types it twice, and when both entries match it is posted
 * with the username and code taken from the fragment arguments. A shared TextWatcher toggles the
 * clear icons and enables Next only when both fields hold exactly six characters. onClick repeats
 * that length check, compares the two entries and calls resetPayPwd. On an "ok" reply the
 * application login-state flag is raised and the host activity is finished.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.MsgBean;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.load_dialog;

import java.util.HashMap;

/*
* 交易密码页面
* */
public class TradePwdFragment extends BaseFragment {
    @BindView(R.id.trade_first_pwd)
    EditText tradeFirstPwd;
    @BindView(R.id.old_pwd_layout)
    RelativeLayout oldPwdLayout;
    @BindView(R.id.trade_two_pwd)
    EditText tradeTwoPwd;
    @BindView(R.id.trade_two_clean_img)
    ImageView tradeTwoCleanImg;
    @BindView(R.id.trade_next_btn)
    TextView tradeNextBtn;
    @BindView(R.id.trade_first_clean_img)
    ImageView tradeFirstCleanImg;

    /**
     * Filled from the "username" argument in createView. The fragment must be created with
     * arguments, because getArguments returning null makes createView throw.
     */
    private String username;
    load_dialog loadDialog;
    /**
     * Taken from the "yzm" argument and sent unchanged as the "code" field of the reset request.
     */
    private String authCode;

    /**
     * Shared by both password fields, so every edit re-evaluates both clear icons and the Next
     * button together.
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
            if (tradeFirstPwd.length() > 0) {
                tradeFirstCleanImg.setVisibility(View.VISIBLE);
            } else {
                tradeFirstCleanImg.setVisibility(View.INVISIBLE);
            }
            if (tradeTwoPwd.length() > 0) {
                tradeTwoCleanImg.setVisibility(View.VISIBLE);
            } else {
                tradeTwoCleanImg.setVisibility(View.INVISIBLE);
            }

            // Only lengths are checked here, not equality. Example: 6 and 5 characters keep Next
            // disabled, and typing a sixth character into the second field enables it even if the
            // two entries differ.
            if (tradeFirstPwd.length() == 6 && tradeTwoPwd.length() == 6) {
                tradeNextBtn.setEnabled(true);
            } else {
                tradeNextBtn.setEnabled(false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.trade_pwd_fragment, null);
        ButterKnife.bind(this, view);
        tradeFirstPwd.addTextChangedListener(textWatcher);
        tradeTwoPwd.addTextChangedListener(textWatcher);

        // Both arguments are read once here and reused for every reset attempt made from this
        // view.
        username = getArguments().getString("username");
        loadDialog = new load_dialog(getActivity()).build();
        loadDialog.setCancelable(false);

        authCode = getArguments().getString("yzm");
        return view;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
    }

    /*
   * 按钮点击
   * */
    @OnClick({R.id.trade_two_clean_img, R.id.trade_next_btn,R.id.trade_first_clean_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trade_next_btn:
                // A length other than 6 in either field stops here with the toast, not only an
                // empty field.
                if (tradeFirstPwd.length() != 6 || tradeTwoPwd.length() != 6) {   //密码格式检查
                    ToastUtil.show("输入不能为空");
                    return;
                }
                if (tradeFirstPwd.getText().toString().equals(tradeTwoPwd.getText().toString())) {
                    tradeNextBtn.setEnabled(false);
                    loadDialog.show();
                    // The second entry is sent; it is equal to the first at this point.
                    resetPayPwd(username, tradeTwoPwd.getText().toString(), authCode);
                } else {
                    ToastUtil.show("两次输入密码不一致");
                    // After a mismatch Next stays disabled until an edit lets the watcher
                    // re-enable it, which it does for any two six-character entries.
                    tradeNextBtn.setEnabled(false);
                    return;
                }
                break;
            case R.id.trade_first_clean_img:
                tradeFirstPwd.setText("");
                break;
            case R.id.trade_two_clean_img:
                tradeTwoPwd.setText("");
                break;
        }
    }

    /*
    * 修改交易密码
    * */
    private void resetPayPwd(String username1, String resetPayPwd, String authCode1) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username1);
        map.put("password", resetPayPwd);
        map.put("code", authCode1);
        String data = AppUtil.mapToJsonString(map);
        // Posts the JSON of username, password and code to /User/resetPayPwd. Both callbacks
        // dismiss the dialog, and Next is re-enabled on every outcome except "ok".
        HttpUtils.getInstance().postParameters("/User/resetPayPwd", data, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                loadDialog.dismiss();
                tradeNextBtn.setEnabled(true);
            }

            @Override
            public void onSuccess(String s) {
                loadDialog.dismiss();
                MsgBean msgBean = JsonUtil.parseJson(s, MsgBean.class);
                if ("ok".equals(msgBean.getEnd())) { //修改成功！
                    // Sets the application-wide login-state flag before the screen is closed.
                    BaseApplication.LoginStateChange = true;
                    PrefsUtil.putString("Facai", "paypwd", tradeTwoPwd.getText().toString());
                    // The fragment may already be detached when the reply arrives, so finish is
                    // called only when an activity is still present.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    ToastUtil.show(msgBean.getMessage());
                    tradeNextBtn.setEnabled(true);
                }
            }
        });
    }


}
