/*
 * Error listener for the heartbeat call. It only logs the error message; it neither retries nor
 * notifies any client.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.util.log.Logger2;

/**
 * 发送主播状态的异常处理
 */
final class HeartbeatErrorCallback implements ErrorListener {

	final TokenSignOnService service;

	HeartbeatErrorCallback(TokenSignOnService tokensignonservice) {
		service = tokensignonservice;
	}

	@Override
	public final void onError(RequestError requesterror) {
		Logger2.error(this, "主播心跳:" + requesterror.getMessage());
	}

}
