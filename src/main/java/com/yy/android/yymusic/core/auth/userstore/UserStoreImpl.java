/*
 * Implements UserStore on top of BaseMineDB. Each public method wraps its argument in a task
 * object that does the ORMLite work. Save, update and find pass their task to getExecResult and
 * return its DbResult, while logout hands LogoutTask to sendCommand and returns nothing. The tasks
 * share queryUserById for reading a single row.
 */
package com.yy.android.yymusic.core.auth.userstore;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.user.UserInfo;

import java.sql.SQLException;

public class UserStoreImpl extends BaseMineDB implements UserStore {
	/**
	 * 保存一个新的用户信息
	 */
	@Override
	public final DbResult saveUser(UserInfo user) {
		return getExecResult(new SaveUserTask(this, user));
	}

	/**
	 * 当前用户退出
	 */
	@Override
	public final void logout(String userId) {
		sendCommand(new LogoutTask(this, userId));
	}

	/**
	 * 更新头像信息
	 */
	@Override
	public final DbResult updateAvatar(UserInfo user) {
		return getExecResult(new UpdateAvatarTask(this, user));
	}

	/**
	 * 更新用户昵称
	 */
	@Override
	public final DbResult updateNickName(UserInfo user) {
		return getExecResult(new UpdateNickNameTask(this, user));
	}

	/**
	 * 根据用户Id搜索用户信息
	 */
	@Override
	public final DbResult findUser(String userId) {
		return getExecResult(new FindUserTask(this, userId));
	}

	/**
	 * 根据用户Id从UserinFO表获取用户信息，userId为空时获取当前用户
	 * @param userInfoDao userInfo表数据库Dao对象
	 * @param userId 用户Id
	 * @return 一个符合Id的用户信息
	 */
	static UserInfo queryUserById(Dao<UserInfo, String> userInfoDao,
			String userId) throws SQLException {
		QueryBuilder<UserInfo, String> builderUserInfo = userInfoDao
				.queryBuilder();
		// A null id selects by the current_user flag instead. If several rows are flagged, the
		// first one returned wins; if none are, the result is null.
		if (userId == null) {
			builderUserInfo.where().eq("current_user", true);
		} else {
			builderUserInfo.where().eq("user_id", userId);
		}
		return builderUserInfo.queryForFirst();
	}
}
