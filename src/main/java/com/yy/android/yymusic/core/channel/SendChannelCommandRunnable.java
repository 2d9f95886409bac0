/*
 * Logs the request type and passes the request's JSON, encoded with the platform charset, to
 * SdkFacade.sendRequest without attaching a token.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.util.log.Logger2;
import com.bratevik.base.SdkFacade;

/**
 * 发送频道指令
 */
final class SendChannelCommandRunnable implements Runnable{

	final ChannelCoreImpl channelCore;
	final ChannelRequest request;
	
	SendChannelCommandRunnable(ChannelCoreImpl channelcoreimpl, ChannelRequest channelrequest) {
		channelCore = channelcoreimpl;
		request = channelrequest;
	}

	@Override
	public final void run() {
		Logger2.info("发送频道指令", "request type:" + request.getRequestType());
		SdkFacade.getInstance().sendRequest(request.toString().getBytes());
	}
}
