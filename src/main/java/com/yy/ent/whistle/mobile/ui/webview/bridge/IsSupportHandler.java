/*
 * Tells the page whether a named JS API is registered, answering {"support":true} or
 * {"support":false} from JsApiRegistry for the "funName" argument, e.g. {"funName":"alert"}.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsApiRegistry;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsonHelper;

public final class IsSupportHandler extends BaseJsHandler {

    @Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
    	JsonObject res = new JsonObject();
        String funName = JsonHelper.getString(JsonUtils.parseObject(args), "funName");
        // The result is this method's return value, not a callback, and it reflects the registry
        // at the moment of the call.
        res.addProperty("support", Boolean.valueOf(JsApiRegistry.hasHandler(funName)));
        return res;
    }

    @Override
    public final String getName() {
        return "isSupport";
    }

}
