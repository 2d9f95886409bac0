/*
 * Response listener for the signal-on call. It notifies ISignalClient clients through
 * onSignalApiOn with true only when the result is non-null and successful, and with false
 * otherwise. The flag is wrapped in an Object array as the single argument. The raw response is
 * logged afterwards.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.api.result.listen.SignOnResult;

/**
 * 开播接口的返回
 */
final class SignalOnCallback implements ResponseListener {

	final TokenSignOnService service;

	SignalOnCallback(TokenSignOnService service) {
		this.service = service;
	}

	@Override
	public final void onResponse(Object obj) {
		SignOnResult result = (SignOnResult) obj;
		if (result != null && result.isSuccess()) {
			EventBus.notifyClients(ISignalClient.class, "onSignalApiOn",
					new Object[] { Boolean.valueOf(true) });
		} else {
			EventBus.notifyClients(ISignalClient.class, "onSignalApiOn",
					new Object[] { Boolean.valueOf(false) });
		}
		Logger2.info("开播接口：", "response:" + obj);
	}

}
