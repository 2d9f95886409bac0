/*
 * Login error for an unusable client id, carrying code 106; shouldLogin stays false.
 */
package com.yy.android.bass.loginsdk.exception;

public class ClientErrorException extends LoginException {

    public ClientErrorException() {
        super("clientId不可用", 106);
    }

}
