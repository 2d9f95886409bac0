/*
 * Contract for a named group of script-callable methods, with a release hook.
 */
package com.yy.ent.whistle.mobile.ui.webview;

public interface JsApiModule {

    String getModuleName();

    String invokeMethod(String name, String args, JsCallback callback);

    void release();
}
