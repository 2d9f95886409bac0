package com.yy.ent.whistle.mobile.ui.webview;

/**
 * The page side of the bridge: hands a result to the page's callback of that name.
 */
public interface JsApiInterface {

    void invokeJSCallback(String callbackName, String result);
}
