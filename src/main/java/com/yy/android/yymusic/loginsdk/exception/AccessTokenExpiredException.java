/*
 * Login failure with code 113 whose shouldLogin returns true, unlike the base default.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class AccessTokenExpiredException extends LoginException{

	public AccessTokenExpiredException() {
		super("请使用refreshToken重新登录", 113);
	}
	
	@Override
	public boolean shouldLogin() {
		return true;
	}

}
