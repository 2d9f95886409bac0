package com.yy.ent.whistle.mobile.ui.webview;

/**
 * A call from the page that cannot be served; its message goes back to the page in a failed
 * {@link JsApiResult}.
 */
public class WebViewException extends Exception {

    public WebViewException(String message) {
        super(message);
    }
}
