/*
 * Login error for an invalid phone verification code, carrying code 150.
 */
package com.yy.android.bass.loginsdk.exception;

public class SmsCodeErrorException extends LoginException {

    public SmsCodeErrorException() {
        super("手机验证码无效", 150);
    }

}
