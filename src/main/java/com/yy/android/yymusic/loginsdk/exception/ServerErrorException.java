/*
 * Login failure with code 111, the same as the two token exceptions, but with shouldLogin false.
 */
package com.yy.android.yymusic.loginsdk.exception;

//服务器错误 网络数据异常
public class ServerErrorException extends LoginException{
	public ServerErrorException() {
		super("网络数据异常", 111);
	}
}
