/*
 * Login error for sending SMS too often; errorCode keeps its default 0.
 */
package com.yy.android.bass.loginsdk.exception;

public class SendSmsWaitingException extends LoginException {

    public SendSmsWaitingException() {
        super("发送短信过于频繁");
    }
}
