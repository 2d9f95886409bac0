/*
 * AuthLoader variant that logs in with the username and password given at construction, passed
 * unchanged to AuthService.loginPassword.
 */
package com.yy.android.yymusic.core.auth;

import android.content.Context;

import com.yy.android.yymusic.core.CoreException;

public class PasswordAuthLoader extends AuthLoader {

	private String username;
	private String password;

	public PasswordAuthLoader(Context context, String username, String password) {
		super(context);

		this.username = username;
		this.password = password;
	}

	@Override
	protected final boolean login() throws CoreException {
		return authService.loginPassword(username, password);
	}
}
