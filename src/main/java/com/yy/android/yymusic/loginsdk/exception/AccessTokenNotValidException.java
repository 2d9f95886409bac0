/*
 * Login failure with code 111 whose shouldLogin returns true; ServerErrorException and
 * TokenValidException reuse 111.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class AccessTokenNotValidException extends LoginException{

	public AccessTokenNotValidException() {
		super("请使用refreshToken自动登录", 111);
	}
	
	@Override
	public boolean shouldLogin() {
		return true;
	}

}
