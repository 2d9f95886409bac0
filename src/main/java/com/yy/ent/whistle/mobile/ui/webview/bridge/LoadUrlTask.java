/*
 * Loads a new URL into the existing web view fragment on the UI thread and passes the new title to
 * the fragment's title listener when one is set. OpenWebViewHandler posts it for the "_self"
 * target.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.yy.ent.whistle.mobile.ui.webview.TitleChangeListener;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;

 final class LoadUrlTask implements Runnable {
	 final OpenWebViewHandler handler;
	 final WebViewFragment fragment;
	 final String url;
	 final String title;

	LoadUrlTask(OpenWebViewHandler handler,
			WebViewFragment fragment, String url, String title) {
		this.handler = handler;
		this.fragment = fragment;
		this.url = url;
		this.title = title;
	}

	@Override
	public final void run() {
		fragment.setUrl(url);
		TitleChangeListener listener = fragment.getAppearanceCallback();
		if (listener != null) {
			fragment.getWebView();
			listener.onTitleChanged(title);
		}
	}
}
