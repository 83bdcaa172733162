/*
 * Counts down after an SMS code is sent, disabling the code button and showing the seconds left,
 * then re-enabling it with the get-code label; unlike ResendCodeTimer it leaves the text color
 * unchanged.
 */
package com.example.wby.facaizhu.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

//发送短信验证码计时器
public class SendCodeTimer extends CountDownTimer {
    /**
     * Only the three-argument constructor sets this view.
     */
    private TextView codeView;

    public SendCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    //发送短信验证码计时器
    public SendCodeTimer(long millisInFuture, long countDownInterval, TextView codeView) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }
    //计时结束
    @Override
    public void onFinish() {
        this.codeView.setEnabled(true);
        this.codeView.setText("获取验证码");
    }
    //每一时间进度回调
    @Override
    public void onTick(long millisUntilFinished) {
        this.codeView.setEnabled(false);
        // Shows whole seconds left, floored: 4,999 ms gives (4s).
        this.codeView.setText("(" + millisUntilFinished / 1000L + "s)已发送");
    }
}
