/*
 * Implements AuthService on top of the singleton LoginSDK and the ProfileApi core. The login
 * methods build an Authority or ThirdPartyAuthority and return LoginSDK's boolean. The other
 * methods first take the current ticket from LoginSDK and pass it to a ProfileApi call. Every
 * method turns a LoginException into a CoreException via ErrorCodeMapper, with the flag false only
 * for password login.
 */
package com.yy.android.yymusic.core.auth;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority.ThirdPartyFrom;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.ent.whistle.api.result.base.StringResult;
import com.yy.ent.whistle.api.result.base.UserResult;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.profile.ProfileApi;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public class AuthServiceImpl extends CoreErrorHandler implements AuthService {
	@Override
	public final StringResult fetchSessionInfo(String headPichash) throws CoreException {
		try {
			// The ticket and the picture hash go to ProfileApi.uploadHeadPic, whose result is
			// returned unchanged.
			String ticket = LoginSDK.INSTANCE.getTicket();
			ProfileApi profileApi = CoreManager.getCore(ProfileApi.class);
			StringResult response = profileApi.uploadHeadPic(ticket, headPichash);
			return response;
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
		}
	}
	
	@Override
	public final UserResult fetchCurrentUser() throws CoreException {
		try {
			String ticket = LoginSDK.INSTANCE.getTicket();
			ProfileApi profileApi = CoreManager.getCore(ProfileApi.class);
			// The user result from ProfileApi is returned as is, including null, which AuthLoader
			// turns into an empty holder.
			UserResult response = profileApi.fetchUser(ticket);
			return response;
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
		}
	}

	@Override
	public final boolean loginThirdParty(ThirdPartyFrom from, String accessToken, String openId)
			throws CoreException {
		try {
			ThirdPartyAuthority authority;
			authority = new ThirdPartyAuthority(from, accessToken, openId);
			return LoginSDK.INSTANCE.login(authority);
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
		}
	}

	@Override
	public final boolean loginPassword(String username, String password)
			throws CoreException {
		try {
			Authority authority;
			authority = new Authority(username, password);
			return LoginSDK.INSTANCE.login(authority);
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
		}
	}

	@Override
	public final Boolean checkAccount(String type, String account) throws CoreException {
		try {
			String ticket = LoginSDK.INSTANCE.getTicket();
			ProfileApi profileApi = CoreManager.getCore(ProfileApi.class);
			// The type and account are sent to ProfileApi.updateProfile along with the ticket, and
			// its Boolean is returned unchanged.
			Boolean result = profileApi.updateProfile(ticket, type, account);
			return result;
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
		}
	}
}
