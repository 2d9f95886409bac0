/*
 * Runs IsInGroupApi.execute on the executor thread and wraps the outcome. Success gives the data
 * with the message isInGroup:ok, and failure gives the exception message with null data. The JSON
 * text goes to the callback, still on that thread.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.JsApiResult;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

final class IsInGroupTask implements Runnable {
	final IsInGroupApi owner;
	final String requestJson;
	final JsCallback callback;

	IsInGroupTask(IsInGroupApi handler, String requestJson, JsCallback jsCallback) {
		this.owner = handler;
		this.requestJson = requestJson;
		this.callback = jsCallback;
	}

	@Override
	public void run() {
		JsApiResult responseResult;
		try {
			Object result = this.owner.execute(this.requestJson, this.callback);
			responseResult = JsApiResult.success(this.owner.getName() + ":ok", result);
		} catch (Exception e) {
			responseResult = JsApiResult.fail(e.getMessage(), null);
		}

		String responseDataText = JsonUtils.toJson(responseResult);
		this.callback.onResult(responseDataText);
	}
}
