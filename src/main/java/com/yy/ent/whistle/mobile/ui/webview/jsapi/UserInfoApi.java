/*
 * Handler named getUserInfo that ignores its request and callback and returns the current user's
 * uid, nickname and avatar.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class UserInfoApi extends BaseJsHandler {
    @Override
    public Object execute(String requestJson, JsCallback callback) throws Exception {
        JsonObject jsonObject = new JsonObject();
        UserInfo userInfo = UserManager.getInstance().currentUser();
        // Both branches add the same three keys, so with no current user the page gets empty
        // strings rather than missing fields. A null field of a present user is added as JSON
        // null.
        if(userInfo != null) {
            jsonObject.addProperty("uid", userInfo.getUserId());
            jsonObject.addProperty("nickname", userInfo.getNickName());
            jsonObject.addProperty("avatar", userInfo.getAvatar());
        }
        else {
            jsonObject.addProperty("uid", "");
            jsonObject.addProperty("nickname", "");
            jsonObject.addProperty("avatar", "");
        }

        return jsonObject;
    }

    @Override
    public String getName() {
        return "getUserInfo";
    }
}
