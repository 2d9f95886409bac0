/*
 * Login failure with a fixed message and code 152; shouldLogin stays false.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class UserSignedException extends LoginException{

	public UserSignedException() {
		super("用户已注册", 152);
	}

}
