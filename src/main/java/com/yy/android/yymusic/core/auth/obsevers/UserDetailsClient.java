/*
 * Callback interface that is handed a user's changed details.
 */
package com.yy.android.yymusic.core.auth.obsevers;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public interface UserDetailsClient extends CoreClient {
	/**
	 * Must stay equal to the name of the callback method below.
	 */
	public static final String METHOD_DATA_CHANGED = "onUserDetailsChanged";

	void onUserDetailsChanged(UserInfo info);
}
