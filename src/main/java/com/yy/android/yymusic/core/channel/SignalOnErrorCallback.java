/*
 * Error listener for the signal-on call. Any request error becomes onSignalApiOn with false for
 * ISignalClient clients, matching the response listener's failure path, and the error is then
 * logged.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.util.log.Logger2;

/**
 * 开播接口的异常处理
 */
final class SignalOnErrorCallback implements ErrorListener {

	final TokenSignOnService service;

	SignalOnErrorCallback(TokenSignOnService tokensignonservice) {
		service = tokensignonservice;
	}

	@Override
	public final void onError(RequestError requesterror) {
		EventBus.notifyClients(ISignalClient.class, "onSignalApiOn",
				new Object[] { Boolean.valueOf(false) });
		Logger2.error("开播接口：", "error:" + requesterror);
	}

}
