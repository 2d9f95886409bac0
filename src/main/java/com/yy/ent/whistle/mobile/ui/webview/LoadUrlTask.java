/*
 * Loads a URL, including a javascript: URL, in a WebView as a Runnable. PageWebViewClient uses it
 * on API 18 and below to inject the bridge script, and exceptions are logged rather than thrown.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.webkit.WebView;

import com.yy.android.bass.util.log.Logger2;

/**
 * <p>
 * 执行loadUrl
 */
final class LoadUrlTask implements Runnable {
    final PageWebViewClient client;
    final WebView view;
    final String url;

    LoadUrlTask(PageWebViewClient client, WebView view, String url) {
        this.client = client;
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            this.view.loadUrl(this.url);
        } catch (Exception e) {
            Logger2.error(this, e);
        }
    }
}
