/*
 * Runnable that calls window.musicApiBridge.invokeWebMethod in the page by loading a javascript:
 * URL. Both the name and the JSON args are escaped for single-quoted literals, and script errors
 * go to the page console.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.webkit.WebView;

import com.yy.android.bass.util.log.Logger2;

final class InvokeWebMethodTask implements Runnable {

    final JsApiInterface jsApi;
    final String methodName;
    final String argsJson;
    final WebView webView;

    InvokeWebMethodTask(JsApiInterface jsApi, String methodName, String argsJson, WebView webView) {
        this.jsApi = jsApi;
        this.methodName = methodName;
        this.argsJson = argsJson;
        this.webView = webView;
    }

    @Override public final void run() {
        try {
            // A null argsJson is formatted as the text null, so JSON.parse yields null.
            String script = String.format(
                    "javascript:try{window.musicApiBridge.invokeWebMethod('%s',JSON.parse('%s'))}catch(e){if(console)console.log(e)}",
                    WebViewFragment.escapeJsString(methodName), WebViewFragment.escapeJsString(argsJson));

            webView.loadUrl(script);
        } catch (Exception ex) {
            Logger2.error(this, ex);
        }
    }
}
