/*
 * Login failure with code 162, shared with InvalidThirdTokenException, so tell the two apart by
 * type.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class ThirdAccountHaveBindException extends LoginException{

	public ThirdAccountHaveBindException() {
		super("第三方账户已经绑定或之前已使用该账户登陆过系统", 162);
	}

}
