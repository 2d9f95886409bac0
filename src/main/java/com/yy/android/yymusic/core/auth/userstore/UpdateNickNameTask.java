/*
 * Database task behind UserStoreImpl.updateNickName. It changes only the nick_name column of the
 * matching row, then reloads that row and broadcasts it to UserDetailsClient listeners.
 * result.data is true when a user id was given and false otherwise.
 */
package com.yy.android.yymusic.core.auth.userstore;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.auth.obsevers.UserDetailsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

final class UpdateNickNameTask extends SilentDbTask {
	final UserStoreImpl owner;

	final UserInfo user;

	UpdateNickNameTask(UserStoreImpl owner, UserInfo user) {
		this.owner = owner;
		this.user = user;
	}

	@Override
	public final void run() throws Exception {
		Boolean findUser = false;
		Dao<UserInfo, String> userInfoDao = owner.getDao(UserInfo.class);
		// 更新用户数据到数据库
		if (user != null && user.getUserId() != null) {
			UpdateBuilder<UserInfo, String> updateBuilder = userInfoDao
					.updateBuilder();
			updateBuilder.updateColumnValue("nick_name",
					new SelectArg(user.getNickName()));
			updateBuilder.where().eq("user_id", user.getUserId());
			updateBuilder.update();
			// 获取更新后的user
			UserInfo userUpdated = UserStoreImpl.queryUserById(userInfoDao,
					user.getUserId());
			// If no row has this user_id, the update touches nothing and queryUserById returns
			// null, so listeners receive null while result.data is still true.
			EventBus.notifyClients(UserDetailsClient.class, "onUserDetailsChanged",
					userUpdated);
			findUser = true;
		}
		this.result.data = findUser;
	}
}
