/*
 * Login failure with code 162, the same code that ThirdAccountHaveBindException uses.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class InvalidThirdTokenException extends LoginException{

	public InvalidThirdTokenException() {
		super("第三方token不合法", 162);
	}

}
