/*
 * Login error, code 165, for a failure while unbinding the main account.
 */
package com.yy.android.bass.loginsdk.exception;

public class UnbindMainAccountException extends LoginException {

    public UnbindMainAccountException() {
        super("解绑主账户错误", 165);
    }
}
