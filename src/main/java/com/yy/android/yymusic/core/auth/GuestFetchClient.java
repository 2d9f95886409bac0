/*
 * Event callback interface that receives a guest id as a long; METHOD names its callback.
 */
package com.yy.android.yymusic.core.auth;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.CoreException;

public interface GuestFetchClient extends CoreClient {
	String METHOD = "onGetGuestId";

	void onGetGuestId(long resUid) throws CoreException;
}
