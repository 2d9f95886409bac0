/*
 * Runs a script in a WebView through evaluateJavascript and discards any result. PageWebViewClient
 * queues it with runOnUiThread; any exception is logged rather than thrown.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

import com.yy.android.bass.util.log.Logger2;

/**
 * Description:执行evaluateJavascript javascript:...
 */
final class EvaluateJsTask implements Runnable {
    final PageWebViewClient client;
    final WebView view;
    final String script;

    EvaluateJsTask(PageWebViewClient pageWebViewClient, WebView webView, String script) {
        client = pageWebViewClient;
        view = webView;
        this.script = script;
    }

    @Override
    @TargetApi(19)
	public void run() {
        try {
            // evaluateJavascript exists only from API 19, so older devices skip the call entirely.
            if (Build.VERSION.SDK_INT > 18) {
                view.evaluateJavascript(script, null);
            }
        } catch (Exception e) {
            Logger2.error(this, e);
        }
    }
}
