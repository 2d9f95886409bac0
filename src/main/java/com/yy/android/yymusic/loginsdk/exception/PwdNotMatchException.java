/*
 * Login failure whose code 107 is also public as ERROR_CODE for comparisons.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class PwdNotMatchException extends LoginException{

	public PwdNotMatchException() {
		super("帐号密码不匹配", ERROR_CODE);
	}
	
	public static final int ERROR_CODE = 107;

}
