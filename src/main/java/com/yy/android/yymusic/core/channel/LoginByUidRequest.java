/*
 * A token request that carries a user id and writes it as uid into the inherited JSON before
 * returning the base class's toString.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public final class LoginByUidRequest extends YcTokenRequest {
	private long uid;

	public LoginByUidRequest(long uid) {
		this.uid = uid;
	}

	@Override
	public final String toString() {
		try {
			json.put("uid", uid);
		} catch (Exception e) {
			Log.e("YCSDK", "LoginByUidReq::toString: convert to string failed:" + e);
		}
		return super.toString();
	}
}
