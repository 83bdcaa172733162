/*
 * Counts down after a voice code request, keeping the code button disabled and grey with the
 * seconds left, then re-enabling it in blue with a resend label.
 */
package com.example.wby.facaizhu.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

//语音验证码发送计时器
public class ResendCodeTimer extends CountDownTimer {
    /**
     * Set only by the three-argument constructor; onTick and onFinish both use it.
     */
    private TextView codeView;

    public ResendCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    //语音验证码发送计时器
    public ResendCodeTimer(long millisInFuture, long countDownInterval, TextView codeView) {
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
        // Runs once when the time is up, making the button usable for another request.
        this.codeView.setEnabled(true);
        this.codeView.setTextColor( AppUtil.getColor2(R.color.blue));
        this.codeView.setText("再次发送");
    }
    //每一时间进度回调
    @Override
    public void onTick(long millisUntilFinished) {
        this.codeView.setEnabled(false);
        this.codeView.setTextColor( AppUtil.getColor2(R.color.word));
        // Integer division floors: 59,500 ms left shows (59s).
        this.codeView.setText("(" + millisUntilFinished / 1000L + "s)已发送");
    }
}
