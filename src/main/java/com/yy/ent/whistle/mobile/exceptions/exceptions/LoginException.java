/*
 * Login failure exception wrapping the CoreError passed in; getError returns that same reference,
 * which may be null.
 */
package com.yy.ent.whistle.mobile.exceptions.exceptions;

import com.yy.android.yymusic.core.CoreError;

/**
 * @Description 登录异常
 */
public class LoginException extends AppException {

	private CoreError error;

	public LoginException(CoreError error) {
		this.error = error;
	}

	public CoreError getError() {
		return error;
	}

}
