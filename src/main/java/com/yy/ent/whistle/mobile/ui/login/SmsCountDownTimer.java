/*
 * Runs the find-password resend wait in whole seconds: each tick shows the seconds left on the
 * send button, stores them and rechecks the button, and finishing restores the button text, sets
 * the count to 0 and rechecks once more.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.os.CountDownTimer;

/**
 * <b>功能描述：</b>找回密码发送短信CountDownTimer<br>
 */
final class SmsCountDownTimer extends CountDownTimer {

    final FindPwdFragment fragment;

    private long remainingSeconds;

    SmsCountDownTimer(FindPwdFragment fragment, long seconds) {
        // The count is in seconds and the timer in milliseconds: seconds 60 gives 60000 ms with a
        // tick every 1000 ms. A tick at 45300 ms shows 45 and stores 45, as the division rounds
        // down.
        super(seconds * 1000, 1000);
        this.fragment = fragment;
        this.remainingSeconds = seconds;
    }

    final long getRemainingSeconds() {
        return remainingSeconds;
    }

    @Override
    public final void onFinish() {
        fragment.sendSmsBtn.setText("获取验证码");
        remainingSeconds = 0;
        fragment.checkSendSms();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        fragment.sendSmsBtn.setText(String.format("重新发送(%1$d)", millisUntilFinished / 1000));
        remainingSeconds = millisUntilFinished / 1000;
        fragment.checkSendSms();
    }
}
