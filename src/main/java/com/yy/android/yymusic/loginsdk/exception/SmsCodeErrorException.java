/*
 * Login failure with a fixed message and code 150; shouldLogin stays false.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class SmsCodeErrorException  extends LoginException{

	public SmsCodeErrorException() {
		super("手机验证码无效", 150);
	}
	
}
