/*
 * Checked base for login failures with a public numeric code, which the one-argument constructor
 * leaves at 0. shouldLogin returns false unless a subclass overrides it.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class LoginException extends Exception {

	public int errorCode;

	public LoginException(String detailMessage) {
		super(detailMessage);
	}
	
	public LoginException(String detailMessage, int errorCode) {
		super(detailMessage);
		this.errorCode = errorCode;
	}
	
	public boolean shouldLogin() {
		return false;
	}

}
