/*
 * Lets the user set a gesture unlock pattern by drawing it twice. Each drawn code first must be
 * non-empty with length 4 or more; shorter input shows a red prompt and does not count as an
 * attempt. The first valid code is kept and shown on the indicator. The next code is compared with
 * it. On a match, the code and a "set" flag are saved under "Facai" and the activity closes. On a
 * mismatch, the tip shakes and the user redraws, while the first pattern stays the same.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.GestureContentView;
import com.example.wby.facaizhu.view.GestureDrawline;
import com.example.wby.facaizhu.view.LockIndicator;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class CreateGesturePasswordActivity extends BaseActivity implements View.OnClickListener {


    private TextView tipText;
    private ImageView cancelButton;
    private FrameLayout gestureContainer;
    private GestureContentView gestureContentView;
    private String pendingPassword = null;
    /**
     * Indicator layout which showing lock pattern .
     */
    private LockIndicator lockIndicator;
    /**
     * 是否第一次输入
     */
    private boolean isFirstInput = true;
    /**
     * 第一次输入的pattern
     */
    private String firstPattern = null;
    private String passcode = null;
    /**
     * 是否设置了密码
     */
    private boolean isPasswordSet = false;

    public CreateGesturePasswordActivity() {
        //引用Tinker桩类,防止类被预校验
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesture_password_activity);
        initViews();
        setListeners();
    }

    private void initViews() {
        cancelButton = (ImageView) findViewById(R.id.text_cancel);
        lockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
        tipText = (TextView) findViewById(R.id.text_tip);
        gestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        gestureContentView = new GestureContentView(this, false, "", new GestureDrawline.OnGestureListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void onGestureStart() {
            }

            @Override
            public void onGestureCleared() {

            }

            @Override
            public void onGestureCodeInput(String password) {
                // Short input returns early, before isFirstInput is cleared, so the user is still
                // on the first draw afterwards.
                if (!isValidPattern(password)) {
                    tipText.setText(
                            Html.fromHtml("<font color='#ff5b45'>最少连接4个点, 请重新输入</font>"));
                    gestureContentView.showErrorState(0L);
                    return;
                }
                // First valid draw: store it, mirror it on the indicator and prompt to draw again.
                if (isFirstInput) {
                    firstPattern = password;
                    updateIndicator(password);
                    gestureContentView.showErrorState(0L);
                    tipText.setText(R.string.setup_gesture_pattern_again);
                    tipText.setTextColor(Color.parseColor("#00aaee"));
                } else {
                    if (password.equals(firstPattern)) {
                        ToastUtil.show("设置成功");
                        tipText.setText("设置成功！");
                        tipText.setTextColor(Color.parseColor("#00aaee"));
                        // The pattern is stored under "PARAM_INTENT_CODE" along with "isSet" true,
                        // and together they record that a gesture password exists.
                        PrefsUtil.putString("Facai", "PARAM_INTENT_CODE", firstPattern);
                        isPasswordSet = true;
                        PrefsUtil.putBoolean("Facai", "isSet", isPasswordSet);
                        gestureContentView.showErrorState(0L);
                        finish();
                    } else {
                        // On a mismatch, firstPattern is kept and isFirstInput stays false, so
                        // every later draw is compared with the same first pattern. The error
                        // state is given 1300L here rather than the 0L used in the other paths.
                        tipText.setText(
                                Html.fromHtml("<font color='#ff5b45'>设置失败，请重新绘制</font>"));
                        Animation shakeAnimation = AnimationUtils
                                .loadAnimation(CreateGesturePasswordActivity.this, R.anim.shake);
                        tipText.startAnimation(shakeAnimation);
                        gestureContentView.showErrorState(1300L);
                    }
                }
                // Reached after any valid draw, so from now on each draw is treated as the
                // confirmation.
                isFirstInput = false;
            }
        });
        gestureContentView.setParentView(gestureContainer);
        // Starts with an empty indicator until the first valid draw.
        updateIndicator("");
    }

    private void updateIndicator(String path) {
        lockIndicator.setPath(path);
    }

    private void setListeners() {

        cancelButton.setOnClickListener(this);

    }

    /**
     * 是否正确的pattern
     *
     * @return
     */
    private boolean isValidPattern(String pattern) {
        // Rejects null, empty, and any code of length below 4.
        return !TextUtils.isEmpty(pattern) && pattern.length() >= 4;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered, and it closes the activity without saving.
        switch (v.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
