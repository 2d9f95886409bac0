/*
 * Logs in to the channel by calling loginByUid on the given ChannelCoreImpl. It uses the user's
 * uid when LoginSDK reports a login, and the guest id otherwise.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.common.UserManager;

/**
 * 登录频道
 */
final class ChannelLoginRunnable implements Runnable{

	final ChannelCoreImpl channelCore;
	
	ChannelLoginRunnable(ChannelCoreImpl channelcoreimpl) {
		channelCore = channelcoreimpl;
	}

	@Override
	public final void run() {
		if (LoginSDK.INSTANCE.isLogin()) {
			channelCore.loginByUid(UserManager.getInstance().getUid());
		} else {
			channelCore.loginByUid(UserManager.getInstance().getGuestId());
		}
	}
	
}
