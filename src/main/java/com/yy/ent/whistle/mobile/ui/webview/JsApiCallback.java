/*
 * Passes a handler's JSON result to the page callback named callbackName through invokeJSCallback.
 */
package com.yy.ent.whistle.mobile.ui.webview;

final class JsApiCallback implements JsCallback {
    final JsApiInterface jsApi;
    final String callbackName;

    JsApiCallback(JsApiInterface jsApi, String callbackName) {
        this.jsApi = jsApi;
        this.callbackName = callbackName;
    }

    @Override public final void onResult(String result) {
        jsApi.invokeJSCallback(callbackName, result);
    }
}
