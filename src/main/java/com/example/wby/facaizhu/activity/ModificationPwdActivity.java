/*
 * Lets a signed-in user change the password. onCreate binds the views, reads the stored username
 * and authorization, and attaches one length watcher to each of the three password fields. The
 * watcher enables the complete button only while all three hold 6 to 16 characters. onClick then
 * requires the new and confirm entries to match, disables the button, shows a non-cancelable
 * loading dialog and posts the change. The response callback hides the dialog and either clears
 * the login flag and opens the main and login screens, or re-enables the button so the user can
 * retry.
 */
package com.example.wby.facaizhu.activity;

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
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.MsgBean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.load_dialog;

import java.util.HashMap;

public class ModificationPwdActivity extends BaseActivity {

    /**
     * Built in onCreate with setCancelable(false), so only the request callbacks close it.
     */
    load_dialog loadDialog;
    private String username;
    private String authorization;

    @BindView(R.id.modification_exit_btn)
    ImageView modificationExitBtn;
    @BindView(R.id.old_pwd)
    EditText oldPwd;
    @BindView(R.id.new_pwd)
    EditText newPwd;
    @BindView(R.id.affirm_pwd)
    EditText affirmPwd;
    @BindView(R.id.modification_complete_btn)
    TextView modificationCompleteBtn;

    @OnClick({R.id.modification_complete_btn, R.id.modification_exit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modification_exit_btn:
                finish();
                break;
            case R.id.modification_complete_btn:
                // Checked before any request. For "abc123" against "abc124" a toast is shown, the
                // button stays enabled and nothing is sent.
                if (!newPwd.getText().toString().equals(affirmPwd.getText().toString())) {
                    ToastUtil.show("两次密码输入不一致");
                    break;
                }
                // Disabled before the request so the form cannot be submitted twice while it is in
                // flight; the callbacks decide when it comes back.
                modificationCompleteBtn.setEnabled(false);
                loadDialog.show();
                // The confirm text is sent as the new password; the check above has already made
                // it equal to the new-password text.
                submitPasswordChange(username, oldPwd.getText().toString(), affirmPwd.getText().toString(), authorization);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modification_activity);
        ButterKnife.bind(this);
        // Both values are read once here and reused for every submit; both come from the "Facai"
        // store.
        username = PrefsUtil.getSecureString("Facai","username");
        authorization = PrefsUtil.getSecureString("Facai","authorization");
        loadDialog = new load_dialog(this).build();
        loadDialog.setCancelable(false);
        //旧密码输入框输入时的监听，输入后不足六位字符或超过16位字符将会变成不可点击状态
        oldPwd.addTextChangedListener(new PwdLengthWatcher());
        //新密码输入框输入时的监听，输入后不足六位字符或超过16位字符将会变成不可点击状态
        newPwd.addTextChangedListener(new PwdLengthWatcher());
        //密码确认框输入时的监听，输入后不足六位字符或超过16位字符将会变成不可点击状态
        affirmPwd.addTextChangedListener(new PwdLengthWatcher());

    }

    /**
     * Packs the four values into a map, turns the map into one JSON string and posts it to
     * /User/updatePwd. The outcome arrives later through the callback.
     */
    private void submitPasswordChange(String username, String oldPwd, String newPwd, String authorization) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("authorization", authorization);
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        String json = AppUtil.mapToJsonString(map);
        HttpUtils instance = HttpUtils.getInstance();
        instance.postParameters("/User/updatePwd", json, new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                loadDialog.dismiss();
                MsgBean msgBean = JsonUtil.parseJson(response, MsgBean.class);
                // Only an end value of exactly "ok" counts as success; any other value, including
                // null, takes the retry branch and shows the server message.
                if ("ok".equals(msgBean.getEnd())) {
                    // The login flag is cleared before either screen opens, and the login screen
                    // is started last so it sits on top of the main screen.
                    BaseApplication.isLogin=false;
                    ToastUtil.show(msgBean.getMessage());
                    //跳转到主界面
                    Intent intent=new Intent(ModificationPwdActivity.this, MainActivity.class);
                    startActivity(intent);
                    //接着打开登录界面
                    Intent intent1=new Intent(ModificationPwdActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    finish();
                } else {
                    modificationCompleteBtn.setEnabled(true);
                    ToastUtil.show(msgBean.getMessage());
                }
            }

            @Override
            public void onFailure() {
                loadDialog.dismiss();
                modificationCompleteBtn.setEnabled(true);
            }
        });
    }

    /**
     * Shared by all three fields: whichever field changes, the check reads the lengths of all
     * three, so typing in one field can enable or disable the button based on the others.
     */
    class PwdLengthWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The range is inclusive at both ends. Lengths 6, 16 and 6 enable the button, while 5
            // or 17 in any field disables it.
            if (oldPwd.length()<6||oldPwd.length()>16
                    || newPwd.length()<6||newPwd.length()>16
                    || affirmPwd.length()<6||affirmPwd.length()>16){
                modificationCompleteBtn.setEnabled(false);
            }else {
                modificationCompleteBtn.setEnabled(true);
            }
        }
    }
}
