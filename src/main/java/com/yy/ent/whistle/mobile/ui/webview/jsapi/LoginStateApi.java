/*
 * Handler named isLogin that ignores its request and callback. It returns an object whose boolean
 * state field tells whether UserManager reports a logged-in user.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class LoginStateApi extends BaseJsHandler {
    @Override
    public Object execute(String requestJson, JsCallback callback) throws Exception {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("state", Boolean.valueOf(UserManager.getInstance().isLogin()));
        return jsonObject;
    }

    @Override
    public String getName() {
        return "isLogin";
    }
}
