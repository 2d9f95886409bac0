/*
 * Login failure with a fixed message and code 122; shouldLogin stays false.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class ClientNoMatchException extends LoginException{
	public ClientNoMatchException() {
		super("clientSecret不匹配", 122);
	}
}
