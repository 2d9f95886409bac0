/*
 * Core service contract for account actions: password and third-party login, fetching the current
 * user, an account check and a session info call, each reporting failures as CoreException.
 */
package com.yy.android.yymusic.core.auth;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority.ThirdPartyFrom;
import com.yy.ent.whistle.api.result.base.StringResult;
import com.yy.ent.whistle.api.result.base.UserResult;
import com.yy.android.yymusic.core.CoreException;

public interface AuthService extends CoreComponent {

	UserResult fetchCurrentUser() throws CoreException;

	boolean loginThirdParty(ThirdPartyFrom from, String accessToken,
			String openId) throws CoreException;

	boolean loginPassword(String username, String password)
			throws CoreException;

	Boolean checkAccount(String key, String value) throws CoreException;

	StringResult fetchSessionInfo(String headPichash) throws CoreException;
}
