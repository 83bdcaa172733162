/*
 * Completes a password reset. The username and verification code come in the fragment's arguments,
 * the user types the new password twice, and both values are posted with the code to
 * /User/resetPwd. A shared text watcher enables the confirm button only while both entries are 6
 * to 16 characters long, and it shows a clear icon beside each non-empty entry. When the reply's
 * end is "ok", the username is stored and the main and login screens are started before the host
 * activity finishes. Otherwise the button is enabled again.
 */
package com.example.wby.facaizhu.fragment;

import android.content.Intent;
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
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.bean.password_reset_bean;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;

import java.util.HashMap;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class ConfirmFragment extends BaseFragment {
    @BindView(R.id.confirmpwd_first_pwd)
    EditText confirmpwdFirstPwd;
    @BindView(R.id.confirmpwd_first_clean_img)
    ImageView confirmpwdFirstCleanImg;
    @BindView(R.id.confirmpwd_two_pwd)
    EditText confirmpwdTwoPwd;
    @BindView(R.id.confirmpwd_two_clean_img)
    ImageView confirmpwdTwoCleanImg;
    @BindView(R.id.confirmpwd_btn)
    TextView confirmpwdBtn;
    /**
     * Filled from the arguments in createView; it is null if the arguments lack the key.
     */
    private String username;
    /**
     * Taken from the "yzm" argument and sent as the "code" parameter.
     */
    private String verifyCode;

    public ConfirmFragment() {
        // Stub class reference that keeps this class from being pre-verified
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.confirm_fragment, null);
        ButterKnife.bind(this, view);
        // Both fields share one watcher, so an edit to either field re-checks both lengths.
        confirmpwdTwoPwd.addTextChangedListener(passwordWatcher);
        confirmpwdFirstPwd.addTextChangedListener(passwordWatcher);
        // getArguments() must be non-null here; creating this fragment without arguments makes
        // this line throw.
        username = getArguments().getString("username");
        verifyCode = getArguments().getString("yzm");
        confirmpwdFirstPwd.requestFocus();
        return view;
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
        {
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> stubClass = STuBCLaSS.class;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: entries of 8 and 5 characters leave the button disabled, while 8 and 6
            // enable it. Whether the two entries match is checked only on click.
            if (confirmpwdFirstPwd.length() >= 6 &&
                    confirmpwdFirstPwd.length() <= 16 &&
                    confirmpwdTwoPwd.length() >= 6 &&
                    confirmpwdTwoPwd.length() <= 16) {

                confirmpwdBtn.setEnabled(true);
            } else {
                confirmpwdBtn.setEnabled(false);
            }

            // Icons are only made visible here; each goes back to INVISIBLE in onClick when its
            // field is cleared.
            if (confirmpwdFirstPwd.length() > 0) {
                confirmpwdFirstCleanImg.setVisibility(View.VISIBLE);
            }

            if (confirmpwdTwoPwd.length() > 0) {
                confirmpwdTwoCleanImg.setVisibility(View.VISIBLE);
            }

        }
    };

    @OnClick({R.id.confirmpwd_btn, R.id.confirmpwd_first_clean_img, R.id.confirmpwd_two_clean_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmpwd_first_clean_img:
                confirmpwdFirstPwd.setText("");
                confirmpwdFirstCleanImg.setVisibility(View.INVISIBLE);

                break;
            case R.id.confirmpwd_two_clean_img:
                confirmpwdTwoPwd.setText("");
                confirmpwdTwoCleanImg.setVisibility(View.INVISIBLE);

                break;
            case R.id.confirmpwd_btn:
                // The second entry is the one sent, and it equals the first once this check
                // passes.
                if (confirmpwdFirstPwd.getText().toString().equals(confirmpwdTwoPwd.getText().toString())) {
                    // Disabled before sending so repeated taps send no duplicate requests. It is
                    // re-enabled when the request fails or the reply's end is not "ok".
                    confirmpwdBtn.setEnabled(false);
                    resetPassword(username, confirmpwdTwoPwd.getText().toString(), verifyCode);
                } else {
                    // Shows a toast saying the two entries differ; the button stays enabled, so
                    // the user can retry.
                    ToastUtil.show("两次密码输入不一致");
                }
                break;
            default:
                break;
        }
    }

    /*
       重设密码
     */
    private void resetPassword(final String userName, final String pwd, String code) {
        // The three values travel to the server as one JSON body built from this map.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("username", userName);
        paramsMap.put("password", pwd);
        paramsMap.put("code", code);
        Logger.debug("wby", "code: <hidden>");
        String json = AppUtil.mapToJsonString(paramsMap);
        HttpUtils.getInstance().postParameters("/User/resetPwd", json, new HttpUtils.ResponseCallback() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void onFailure() {
                // Re-enables the button that was disabled in onClick, so the user can try again.
                confirmpwdBtn.setEnabled(true);
            }

            @Override
            public void onSuccess(String data) {
                password_reset_bean password_reset_bean = JsonUtil.parseJson(data, password_reset_bean.class);

                // The constant comes first, so a null end takes the else branch instead of
                // throwing.
                if ("ok".equals(password_reset_bean.getEnd())) {
                    PrefsUtil.putString("Facai", "username", userName);
                    Intent intent1 = new Intent(AppUtil.getContext(), MainActivity.class);
                    startActivity(intent1);
                    // LoginActivity is started after MainActivity, so it is launched last; then
                    // the host activity finishes.
                    Intent intent = new Intent(AppUtil.getContext(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    ToastUtil.show(password_reset_bean.getMessage());
                    confirmpwdBtn.setEnabled(true);
                }
            }
        });
    }

}
