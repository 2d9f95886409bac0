/*
 * Login failure with a fixed message and code 164; shouldLogin stays false.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class UnbindOpenidNotMatchException extends LoginException{

	public UnbindOpenidNotMatchException() {
		super("账户解绑失败", 164);
	}

}
