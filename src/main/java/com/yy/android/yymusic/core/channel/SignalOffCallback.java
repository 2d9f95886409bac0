/*
 * Response listener for the signal-off call. It notifies ISignalClient clients through EventBus,
 * via onSignalOff, whether the call succeeded. A null result counts as failure, the same as
 * isSuccess returning false. The Boolean is passed with a trailing null argument.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.yymusic.api.result.listen.SignOnResult;

/**
 * 关播接口的返回
 */
final class SignalOffCallback implements ResponseListener {

	final TokenSignOnService service;

	SignalOffCallback(TokenSignOnService service) {
		this.service = service;
	}

	@Override
	public final void onResponse(Object obj) {
		SignOnResult result = (SignOnResult) obj;
		if (result != null && result.isSuccess()) {
			EventBus.notifyClients(ISignalClient.class, "onSignalOff",
					Boolean.valueOf(true), null);
		} else {
			EventBus.notifyClients(ISignalClient.class, "onSignalOff",
					Boolean.valueOf(false), null);
		}
	}

}
