/*
 * Login error for abnormal network data, carrying error code 111.
 */
package com.yy.android.bass.loginsdk.exception;

public class ServerErrorException extends LoginException {
    public ServerErrorException() {
        super("网络数据异常", 111);
    }
}
