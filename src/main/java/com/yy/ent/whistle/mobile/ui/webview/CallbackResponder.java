/*
 * Sends a handler's result back to the page by passing the stored callback id, as the method name,
 * with the result text to the owner's callJs.
 */
package com.yy.ent.whistle.mobile.ui.webview;

final class CallbackResponder implements JsCallback {
    final JsBridgeChromeClient owner;
    final String callbackId;

    CallbackResponder(JsBridgeChromeClient chromeClient, String callbackId) {
        this.owner = chromeClient;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(String result) {
        this.owner.callJs(this.callbackId, result);
    }
}
