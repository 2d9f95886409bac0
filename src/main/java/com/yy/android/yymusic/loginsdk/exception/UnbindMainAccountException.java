/*
 * Login failure with a fixed message and code 165; shouldLogin stays false.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class UnbindMainAccountException extends LoginException{

	public UnbindMainAccountException() {
		super("解绑主账户错误", 165);
	}

}
