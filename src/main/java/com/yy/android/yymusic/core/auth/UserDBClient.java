/*
 * Event callback interface that delivers the current user; GET_CURRENT_USER names its callback
 * method.
 */
package com.yy.android.yymusic.core.auth;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public interface UserDBClient extends CoreClient {
	String GET_CURRENT_USER = "onGetCurrentUser";
	
	void onGetCurrentUser(UserInfo userInfo);
}
