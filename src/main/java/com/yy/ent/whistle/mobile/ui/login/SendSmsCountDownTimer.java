/*
 * Counts down the SMS resend wait, showing the seconds left on the fragment's send button and
 * re-checking the send state on each tick and at the end.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.os.CountDownTimer;

/**
 * <b>功能描述：</b>发送短信CountDownTimer<br>
 */
final class SendSmsCountDownTimer extends CountDownTimer {
    
    final RegisterFragment fragment;
    
    private long remainingSeconds; //秒  
    
    public SendSmsCountDownTimer(RegisterFragment fragment, long seconds) {
        // The total is the seconds turned into milliseconds, with a tick each second: 60 seconds
        // gives 60000 ms.
        super(seconds*1000, 1000);
        this.fragment = fragment;
        this.remainingSeconds = seconds;
    }

    /**
     * 获得当前剩余时间
     */
    public final long getRemainingSeconds() {
        return this.remainingSeconds;
    }

    @Override
    public final void onFinish() {
        this.fragment.sendSmsBtn.setText("获取验证码");
        this.remainingSeconds = 0;
        this.fragment.checkSendSms();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.fragment.sendSmsBtn.setText(String.format("重新发送(%1$d)", 
            millisUntilFinished/1000));
        // Integer division floors, so 59400 ms left becomes 59; the count is stored before
        // checkSendSms runs.
        this.remainingSeconds = millisUntilFinished/1000;
        this.fragment.checkSendSms();
    }
   
}
