/*
 * JsCallback that drops every result; used when a page gives no callback id.
 */
package com.yy.ent.whistle.mobile.ui.webview;

final class NoOpCallback implements JsCallback {
    @Override
    public void onResult(String result) {
    }
}
