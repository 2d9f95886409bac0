/*
 * Handles a successful asynchronous guest-login response. When the parsed result carries a
 * positive id, the id is stored in AccountPreferences first and then broadcast to GuestFetchClient
 * listeners through onGetGuestId.
 */
package com.yy.android.yymusic.core.auth.profile;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.yymusic.api.result.login.AnonymResult;
import com.yy.android.yymusic.core.auth.GuestFetchClient;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.account.AccountPreferences;

/**
 * 游客登录成功后处理
 */
final class GuestLoginCallback implements ResponseListener {
	final ProfileApiImpl owner;

	GuestLoginCallback(ProfileApiImpl owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(Object data) {
		AnonymResult result = (AnonymResult) data;
		if (result != null && result.getData() != null) {
			long guestId = result.getData().getId();
			// A null result, null data or an id of zero or below is dropped without a word, so no
			// listener fires.
			if (guestId > 0) {
				DbManager.getInstance(AccountPreferences.class).setGuestId(guestId);
				EventBus.notifyClients(GuestFetchClient.class, "onGetGuestId", guestId);
			}
		}
	}
}
