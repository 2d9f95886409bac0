/*
 * Response listener for the heartbeat call. It casts the result to ServiceResult and only logs its
 * success flag, notifying no client and changing no state.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;

/**
 * 发送主播状态的接口返回
 */
final class HeartbeatCallback implements ResponseListener {

	final TokenSignOnService service;

	HeartbeatCallback(TokenSignOnService service) {
		this.service = service;
	}

	@Override
	public final void onResponse(Object obj) {
		ServiceResult result = (ServiceResult) obj;
		Logger2.info(this, "主播心跳：" + result.isSuccess());
	}

}
