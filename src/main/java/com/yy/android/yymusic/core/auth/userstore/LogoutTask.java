/*
 * Database task behind UserStoreImpl.logout. It clears the saved user id and marks the given
 * user's row as no longer current. On success it tells LoginClient listeners about the logout and
 * reopens the default personal database.
 */
package com.yy.android.yymusic.core.auth.userstore;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.account.AccountPreferences;
import com.yy.android.yymusic.core.mine.user.UserInfo;

final class LogoutTask extends DbTask {
	final UserStoreImpl owner;

	final String userId;

	LogoutTask(UserStoreImpl owner, String userId) {
		this.owner = owner;
		this.userId = userId;
	}

	@Override
	public final void run() throws Exception {
		Dao<UserInfo, String> userInfoDao = owner.getDao(UserInfo.class);
		// 清除保存的当前userId
		DbManager.getInstance(AccountPreferences.class).clearUserId();
		if (userId != null) {
			UpdateBuilder<UserInfo, String> updateBuilder = userInfoDao
					.updateBuilder();
			updateBuilder.updateColumnValue("current_user", false);
			updateBuilder.where().eq("user_id", userId);
			updateBuilder.update();
		}
	}

	@Override
	public final void onSuccess(Object data) {
		owner.notifyClients(LoginClient.class, "onLogout", true);
		DbManager.openDefaultPersonalDb(owner.getContext());
	}

	@Override
	public final void onError(DbError error) {
	}
}
