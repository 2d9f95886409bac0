/*
 * AuthLoader variant for third-party login that maps a provider name to a ThirdPartyFrom value and
 * logs in with the given access token and open id.
 */
package com.yy.android.yymusic.core.auth;

import android.content.Context;

import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority.ThirdPartyFrom;
import com.yy.android.yymusic.core.CoreException;

public class ThirdPartyAuthLoader extends AuthLoader {

	private ThirdPartyFrom thirdPartyFrom;
	private String accessToken;
	private String openId;

	public ThirdPartyAuthLoader(Context context, String from, String accessToken, String openId) {
		super(context);
		ThirdPartyFrom threePartyFrom = null;
		// The name is matched case-insensitively against the QQ, WeChat and Weibo values; a null
		// or unmatched name leaves the provider null.
		if(from != null) {
			if (from.equalsIgnoreCase(ThirdPartyFrom.FROM_QQ.getFrom())) {
				threePartyFrom = ThirdPartyFrom.FROM_QQ;
			} else if (from.equalsIgnoreCase(ThirdPartyFrom.FROM_WECHAT
					.getFrom())) {
				threePartyFrom = ThirdPartyFrom.FROM_WECHAT;
			} else if (from.equalsIgnoreCase(ThirdPartyFrom.FROM_WEIBO
					.getFrom())) {
				threePartyFrom = ThirdPartyFrom.FROM_WEIBO;
			}
		}

		this.thirdPartyFrom = threePartyFrom;
		this.accessToken = accessToken;
		this.openId = openId;
	}

	@Override
	protected final boolean login() throws CoreException {
		// With no provider, login returns false without calling the service, so AuthLoader throws
		// its login error.
		return thirdPartyFrom != null ? authService.loginThirdParty(
				thirdPartyFrom, accessToken, openId) : false;
	}
}
