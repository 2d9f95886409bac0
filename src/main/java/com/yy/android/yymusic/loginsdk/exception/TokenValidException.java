/*
 * Login failure with code 111 that overrides shouldLogin to return true.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class TokenValidException extends LoginException{

	public TokenValidException() {
		super("太久未登录，请重新使用帐号密码验证", 111);
	}
	
	@Override
	public boolean shouldLogin() {
		return true;
	}

}
