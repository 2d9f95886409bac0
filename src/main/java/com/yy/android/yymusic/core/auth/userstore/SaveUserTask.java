/*
 * Database task behind UserStoreImpl.saveUser. It inserts or updates the given user, clears
 * current_user on every other row and notifies UserDetailsClient listeners. result.data reports
 * whether anything was saved.
 */
package com.yy.android.yymusic.core.auth.userstore;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.auth.obsevers.UserDetailsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

final class SaveUserTask extends SilentDbTask {
	final UserStoreImpl owner;

	final UserInfo user;

	SaveUserTask(UserStoreImpl owner, UserInfo user) {
		this.owner = owner;
		this.user = user;
	}

	@Override
	public final void run() throws Exception {
		Boolean findUser = false;
		Dao<UserInfo, String> userInfoDao = owner.getDao(UserInfo.class);
		// 保存用户数据到数据库
		if (user != null && user.getUserId() != null) {
			userInfoDao.createOrUpdate(user);
			// 将其余的所有用户current_user字段设置为false
			UpdateBuilder<UserInfo, String> updateBuilder = userInfoDao
					.updateBuilder();
			updateBuilder.updateColumnValue("current_user", false);
			// The saved row itself is left as createOrUpdate wrote it; only rows with a different
			// user_id are changed.
			updateBuilder.where().ne("user_id", user.getUserId());
			updateBuilder.update();
			EventBus.notifyClients(UserDetailsClient.class, "onUserDetailsChanged", user);
			findUser = true;
		}
		this.result.data = findUser;
	}
}
