package com.yy.ent.whistle.mobile.ui.webview;

/**
 * Receives a handler's JSON result (a {@link JsApiResult}) for the page that called it.
 */
public interface JsCallback {

    void onResult(String result);
}
