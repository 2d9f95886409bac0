package com.yy.android.yymusic.core.auth;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public interface LoginClient extends CoreClient {
	/**
	 * These strings hold the method names below and must be kept in step with them.
	 */
	public static final String METHOD_LOGIN_COMPLETE = "onLogin";
	public static final String LOGOUT = "onLogout";
	
	/**
	 * after the login oper, this method will be called.
	 */
	void onLogin(UserInfo userInfo);
	
	void onLogout(boolean loggedOut);
}
