/*
 * Error listener for the signal-off call. Any request error is reported to ISignalClient clients
 * as onSignalOff with false, using the same argument shape as the response listener, and then
 * logged.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.util.log.Logger2;

/**
 * 关播接口的异常处理
 */
final class SignalOffErrorCallback implements ErrorListener {

	final TokenSignOnService service;

	SignalOffErrorCallback(TokenSignOnService tokensignonservice) {
		service = tokensignonservice;
	}
	
	@Override
	public final void onError(RequestError requesterror) {
		EventBus.notifyClients(ISignalClient.class, "onSignalOff",
				Boolean.valueOf(false), null);
		Logger2.error(this, "error:" + requesterror);
	}

}
