/*
 * Login failure carrying code 120; it inherits shouldLogin returning false.
 */
package com.yy.android.yymusic.loginsdk.exception;

public class GrantNoSupportException  extends LoginException{
	
	public GrantNoSupportException() {
		super("登录验证方式失效", 120);
	}
}
