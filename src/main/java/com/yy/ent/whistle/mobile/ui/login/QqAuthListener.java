/*
 * Turns the UMeng QQ authorization callbacks into ThirdPartyLogin results. Cancel, error, or a
 * completion missing the uid or access token reports failure, and a full completion reports
 * success with the token and openid.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority.ThirdPartyFrom;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.log.Logger2;

/**
 * QQ登录监听类<br>
 */
final class QqAuthListener implements UMAuthListener {

	final ThirdPartyLogin outer;
	
	QqAuthListener(ThirdPartyLogin login) {
		this.outer = login;
	}
	
	@Override
	public final void onCancel(SHARE_MEDIA media) {
		outer.notifyAuthFailed();
	}

	@Override
	public final void onComplete(Bundle bundle, SHARE_MEDIA shareMedia) {
		String openid = bundle.getString("uid");
		String access_key = bundle.getString("access_token");
		Logger2.info(this, "loginQQ complete openid:%s", openid);
		
		// Either value empty, for example a token with no uid, counts as a failed authorization.
		if (StringUtils2.isEmpty(openid) || StringUtils2.isEmpty(access_key)) {
			outer.notifyAuthFailed();
			return;
		}
		// The token is passed before the openid.
		outer.notifyAuthSuccess(ThirdPartyFrom.FROM_QQ, access_key, openid);
	}

	@Override
	public final void onError(SocializeException e, SHARE_MEDIA media) {
		outer.notifyAuthFailed();
	}

	@Override
	public final void onStart(SHARE_MEDIA media) {
	}

}
