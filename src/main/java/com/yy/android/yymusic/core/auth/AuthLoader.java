/*
 * Base loader for signing in: a subclass supplies login(), and loadInBackgroundSafety runs it and
 * then fetches the current user through AuthService. For a user with an id, it stores the id in
 * AccountPreferences, opens the per-user database, saves the user in UserStore and dispatches the
 * login event, in that order. A failed login becomes a CoreException carrying a login error code.
 */
package com.yy.android.yymusic.core.auth;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.ent.whistle.api.result.base.UserResult;
import com.yy.android.yymusic.api.vo.base.UserVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.userstore.UserStore;
import com.yy.android.yymusic.core.auth.userstore.UserStoreImpl;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.account.AccountPreferences;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public abstract class AuthLoader extends
		UIResponseAsyncDataLoader<UserInfo> {

	protected AuthService authService = CoreManager
			.getCore(AuthServiceImpl.class);
	protected UserStore authStore = (UserStore) DbManager.getInstance(UserStoreImpl.class);
	protected AccountPreferences userIdStore = DbManager.getInstance(AccountPreferences.class);
	
	public AuthLoader(Context context) {
		super(context, true);
	}

	/**
	 * Performs the login and returns whether it succeeded.
	 */
	protected abstract boolean login() throws CoreException;

	@Override
	protected LoaderResult<ResultHolder<UserInfo>> loadInBackgroundSafety()
			throws CoreException {
		// log in first
		if (!login()) {
			// A false result from login() is reported as this exception, so the user fetch below
			// is never attempted.
			throw new CoreException(
					ErrorCodeMapper.toLoginErrorCode(new LoginException(
							"登录失败"), false));
		}

		// if login ok, fetch the user
		LoaderResult<ResultHolder<UserInfo>> loaderResult;
		UserResult userResult = authService.fetchCurrentUser();
		if (userResult != null) {
			UserVo userData = userResult.getData();
			UserInfo user = null;
			if (userData != null && userData.getUserId() != null) {
				userIdStore.setUserId(userData.getUserId());
				String userId = userData.getUserId();
				Context context = getContext().getApplicationContext(); 
				DbManager.openPersonalDb(context, userId);
				user = new UserInfo(userData);
				authStore.saveUser(user);
				LoginEventDispatcher.getInstance().dispatchLogin(user); // dispatch the login event
			}
			// If the fetched data is missing or has no user id, nothing is stored or dispatched,
			// and the holder carries a null user.
			loaderResult = new LoaderResult<ResultHolder<UserInfo>>(ResultHolder.ofData(user));
		} else {
			// A null user result gives a holder built with no data or error.
			loaderResult = new LoaderResult<ResultHolder<UserInfo>>(new ResultHolder<UserInfo>());
		}
		return loaderResult;
	}
}
