/*
 * Click listener that calls the fragment's hideProgress only when built with showProgress true;
 * otherwise clicks do nothing.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.view.View;

final class ProgressHideClickListener implements android.view.View.OnClickListener {
    final WebViewFragment fragment;
    final boolean showProgress;

    ProgressHideClickListener(WebViewFragment fragment, boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onClick(View view) {
        if (showProgress) {
            fragment.hideProgress();
        }
    }
}
