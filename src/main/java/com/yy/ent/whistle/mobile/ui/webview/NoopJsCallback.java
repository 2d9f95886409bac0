/*
 * JsCallback that discards results, for calls that need no reply.
 */
package com.yy.ent.whistle.mobile.ui.webview;

final class NoopJsCallback implements JsCallback {
    @Override
    public final void onResult(String jsonResult) {

    }
}
