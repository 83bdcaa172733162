/*
 * Groups callback interfaces; the private constructor keeps anyone from making an instance.
 */
package com.example.wby.facaizhu.callback;

import android.view.View;

public final class Callbacks {
    private Callbacks() {
    }

    //手机号和短信验证码校验通过后进入下一步
    public interface NextStepListener {
        void onNextStep(View v, String phone, String smsCode);
    }
}
