/*
 * Login error for a rejected third-party token, carrying error code 162.
 */
package com.yy.android.bass.loginsdk.exception;

public class InvalidThirdTokenException extends LoginException {

    public InvalidThirdTokenException() {
        super("第三方token不合法", 162);
    }
}
