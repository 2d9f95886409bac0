/*
 * Error side of the guest-login request started by ProfileApiImpl.loginAsGuest. A failed request
 * is only logged, so no guest id is stored and no listener is told.
 */
package com.yy.android.yymusic.core.auth.profile;

import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.util.log.Logger2;

/**
 * 游客登录失败再处理
 */
final class GuestLoginErrorCallback implements ErrorListener {
	/** 外部主类 */
	final ProfileApiImpl owner;

	GuestLoginErrorCallback(ProfileApiImpl owner) {
		this.owner = owner;
	}

	@Override
	public final void onError(RequestError error) {
		Logger2.error(this, error);
	}
}
