/*
 * Lets the page ask for login by dispatching CoreError.authFailure() through ExceptionDispatcher
 * with the fragment's activity. It reuses the error path instead of opening a screen directly, and
 * it ignores the arguments.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.yy.android.yymusic.core.CoreError;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;

public final class OpenLoginHandler extends BaseJsHandler {

    private UiBridge host;

    public OpenLoginHandler(UiBridge host) {
        this.host = host;
    }

    @Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
        WebViewFragment fragment = host.getFragmentRef().get();
        if (fragment != null) {
            // Only the plain return value goes back. No login outcome is sent through jsCallback
            // here.
            ExceptionDispatcher.dispatch(fragment.getActivity(), CoreError.authFailure());
        } else {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        return new Object();
    }

    @Override
    public final String getName() {
        return "openLogin";
    }

}
