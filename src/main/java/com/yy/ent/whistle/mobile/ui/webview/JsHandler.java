package com.yy.ent.whistle.mobile.ui.webview;

/**
 * The interface of js handler which can process the call which from javascript.
 */
public interface JsHandler {

    /**
     * A unique name for handler
     */
    String getName();

    /**
     * The handle process, which will execute the target method
     * @param argsJson the args which passed from js
     * @param callback the call back
     * @return return value
     */
    String handle(String argsJson, JsCallback callback);
}
