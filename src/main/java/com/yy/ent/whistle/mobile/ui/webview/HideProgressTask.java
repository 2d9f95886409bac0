/*
 * Wraps the fragment's hideProgress in a Runnable so it can be posted or run later.
 */
package com.yy.ent.whistle.mobile.ui.webview;

final class HideProgressTask implements Runnable {
    final WebViewFragment fragment;

    HideProgressTask(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.hideProgress();
    }
}
