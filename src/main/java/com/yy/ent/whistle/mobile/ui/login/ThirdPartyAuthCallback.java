package com.yy.ent.whistle.mobile.ui.login;

import com.yy.android.bass.loginsdk.entity.ThirdPartyAuthority;

/**
 * 授权结果回调<br>
 */
public interface ThirdPartyAuthCallback {
	
	/**
	 * 授权完成
	 * @param successful  是否成功
	 * @param authority  第三方授权信息
	 */
	void onAuthComplete(boolean successful,
			ThirdPartyAuthority authority);
}
