/*
 * Handler named getPlayerState that ignores its request and callback. It returns an object whose
 * state is the integer 1 when PlayerController reports playback and 0 otherwise.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.google.gson.JsonObject;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class PlayerStateApi extends BaseJsHandler {
    @Override
    public Object execute(String requestJson, JsCallback callback) throws Exception {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("state", Integer.valueOf(PlayerController.isPlaying() ? 1 : 0));
        return jsonObject;
    }

    @Override
    public String getName() {
        return "getPlayerState";
    }
}
