/*
 * Holds an ordinary user's account name and access token, passing both to the Authority superclass
 * through the constructor.
 */
package com.yy.android.bass.loginsdk.entity;

/**
 * 普通用戶身份鑑權明細
 * 
 */
public class Account extends Authority {

	public Account(String account, String accessToken) {
		super(account, accessToken);
	}

	private Object registerAccountRequest() {
		return null;
		// TODO implements
	}

	public Object register() {
		Object login = registerAccountRequest();
		if (login != null) {
			login.hashCode();
		}
		return null;
	}
}
