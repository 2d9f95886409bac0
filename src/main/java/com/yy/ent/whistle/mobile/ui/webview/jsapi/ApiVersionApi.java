/*
 * Handler named getApiVersion that ignores its request and callback and returns {"version":"4"},
 * with the number written as a string.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.google.gson.JsonObject;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class ApiVersionApi extends BaseJsHandler {
    @Override
    public Object execute(String requestJson, JsCallback callback) throws Exception {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", String.valueOf(4));
        return jsonObject;
    }

    @Override
    public String getName() {
        return "getApiVersion";
    }
}
