/*
 * Runs RequestWebTicketApi.execute off the UI thread and sends the JSON text of the outcome to the
 * callback on the executor thread.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.JsApiResult;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

final class RequestWebTicketTask implements Runnable {
    final RequestWebTicketApi owner;
    final String requestJson;
    final JsCallback callback;

    RequestWebTicketTask(RequestWebTicketApi handler, String requestJson, JsCallback jsCallback) {
        this.owner = handler;
        this.requestJson = requestJson;
        this.callback = jsCallback;
    }

    @Override
    public void run() {
        // Starts as an empty object, so when execute throws, the failure reply carries this object
        // as data instead of null.
        Object result = new Object();
        JsApiResult responseResult;
        try {
            result = owner.execute(this.requestJson, this.callback);
            responseResult = JsApiResult.success(this.owner.getName() + ":ok", result);
        } catch(Exception e) {
            responseResult = JsApiResult.fail(e.getMessage(), result);
        }

        String responseDataText = JsonUtils.toJson(responseResult);
        this.callback.onResult(responseDataText);
    }
}
