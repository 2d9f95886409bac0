/*
 * Login error, code 162, for a third-party account already bound or already used to log in.
 */
package com.yy.android.bass.loginsdk.exception;

public class ThirdAccountHaveBindException extends LoginException {

    public ThirdAccountHaveBindException() {
        super("第三方账户已经绑定或之前已使用该账户登陆过系统", 162);
    }
}
