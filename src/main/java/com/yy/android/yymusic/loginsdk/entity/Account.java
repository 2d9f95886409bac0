package com.yy.android.yymusic.loginsdk.entity;

/**
 * Holds a user name and password, both handed unchanged to the Authority constructor.
 */
public class Account extends Authority {

	public Account(String userName, String password) {
		super(userName, password);
	}
	
	private Object registerAccountRequest() {
			Object requestMessage = null;
			return requestMessage;
	}

	public Object register() {
		Object msg = registerAccountRequest();
		// dereferences the request result, so a missing result fails here
		msg.hashCode();
		return msg;
	}
}
