/*
 * Database task that looks up one UserInfo row through UserStoreImpl.queryUserById and puts it
 * into result.data, or null when no row matches. A null userId selects the current user instead.
 */
package com.yy.android.yymusic.core.auth.userstore;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.user.UserInfo;

final class FindUserTask extends SilentDbTask {
	/** 外部主类 */
	final UserStoreImpl owner;
	
	/** 用户ID */
	final String userId;

	FindUserTask(UserStoreImpl owner, String userId) {
		this.owner = owner;
		this.userId = userId;
	}

	@Override
	public final void run() throws Exception {
		Dao<UserInfo, String> userInfoDao = owner.getDao(UserInfo.class);
		this.result.data = UserStoreImpl.queryUserById(userInfoDao, userId);
	}
}
