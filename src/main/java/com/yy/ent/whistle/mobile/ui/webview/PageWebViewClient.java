/*
 * Drives page loading for WebViewFragment. Each load start clears the error flag and records the
 * URL, while a load error sets the flag and reports a network exception. A load that finishes
 * without error turns network images back on, hides the fragment's status and injects
 * WebViewFragment.JSBridgeScript so the page can use the bridge. Links ending in .apk go to the
 * system DownloadManager instead of being opened.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NetworkException;
import com.yy.ent.whistle.mobile.utils.download.DownloadTracker;

import java.io.File;

public final class PageWebViewClient extends WebViewClient {
    /**
     * Set by onReceivedError and cleared by onPageStarted. onPageFinished skips bridge injection
     * while it is set.
     */
    private boolean errorOccurred;
    final WebViewFragment fragment;

    public PageWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    @TargetApi(14)
    public void onPageFinished(WebView view, String url) {
        if (!this.errorOccurred) {
            view.getSettings().setBlockNetworkImage(false);
            this.fragment.hideStatus();
            Logger2.debug(this, "jdoe dispatchJSBridgeReadyEvent");
            String script = "javascript:" + WebViewFragment.JSBridgeScript;
            // The script is injected on the UI thread through the view's context, which must be an
            // Activity. API 18 and below use loadUrl with the javascript: URL, and newer levels
            // use evaluateJavascript.
            if (Build.VERSION.SDK_INT <= 18) {
                if ((view != null) && (script != null)) {
                    ((Activity) view.getContext()).runOnUiThread(new LoadUrlTask(this, view, script));
                }
            } else if ((view != null) && (!StringUtils2.isEmpty(script))) {
                ((Activity) view.getContext()).runOnUiThread(new EvaluateJsTask(this, view, script));
            }
            Logger2.debug(this, "dispatchJSBridgeReadyEvent");
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.errorOccurred = false;
        if ((url != null) && (!url.contains("file://"))) {
            this.fragment.mCurrentUrl = url;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger2.info(this, "onReceivedError errcode:%d desc:%s, failingUrl:%s", new Object[] {Integer.valueOf(errorCode), description, failingUrl});
        this.errorOccurred = true;
        // The flag stops the later onPageFinished from hiding the status or injecting the bridge.
        ExceptionDispatcher.dispatch(this.fragment.getActivity(), new NetworkException(true));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Logger2.verbose(this, "shouldInterceptRequest url:%s", new Object[] {url});
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        long downloadId;
        if (url.endsWith(".apk")) {
            Context act = this.fragment.getActivity();
            if ((!StringUtils2.isEmpty((CharSequence) url)) && (act != null)) {
                String fileName = StringUtils2.substringAfterLast(url, File.separator);
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("正在下载");
                request.setTitle(fileName);
                request.setMimeType("application/vnd.android.package-archive");
                request.setAllowedNetworkTypes(2);
                if (Build.VERSION.SDK_INT >= 11) {
                    request.setNotificationVisibility(0);
                }

                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                downloadId = ((DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            }
            else {
                // Without an activity nothing is enqueued, and -1 is saved as the id for the URL.
                downloadId = -1;
            }

            DownloadTracker.saveFileName(this.fragment.getActivity(), downloadId, url);
            // Returning true keeps the WebView from navigating to the .apk.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
