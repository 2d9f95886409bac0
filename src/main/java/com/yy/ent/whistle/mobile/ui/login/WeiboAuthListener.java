/*
 * Turns the UMeng Weibo authorization callbacks into ThirdPartyLogin results. Cancel, error, or a
 * completion with no bundle, uid or access token reports failure; otherwise success is reported
 * with the token and uid.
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
 * 微博授权监听类<br>
 */
final class WeiboAuthListener implements UMAuthListener {

	final ThirdPartyLogin outer;
	
	WeiboAuthListener(ThirdPartyLogin login) {
		this.outer = login;
	}
	
	@Override
	public final void onCancel(SHARE_MEDIA media) {
		outer.notifyAuthFailed();
	}

	@Override
	public final void onComplete(Bundle bundle, SHARE_MEDIA shareMedia) {
		// 判断token返回是否正确
		if (bundle == null 
				|| StringUtils2.isEmpty(bundle.getString("uid"))
				|| StringUtils2.isEmpty(bundle.getString("access_token"))) {
			outer.notifyAuthFailed();
			return;
		}
		// Both values are non-empty here, having passed the check above.
		String uid = bundle.getString("uid"); // 获取用户在此平台的ID
		String access_token = bundle.getString("access_token");
		Logger2.info(this, "loginWeibo complete openid:%s", uid);
		// The token goes before the uid, in the same order the QQ listener uses.
		outer.notifyAuthSuccess(ThirdPartyFrom.FROM_WEIBO, access_token, uid);
	}

	@Override
	public final void onError(SocializeException e, SHARE_MEDIA media) {
		outer.notifyAuthFailed();
	}

	@Override
	public final void onStart(SHARE_MEDIA media) {
	}

}
