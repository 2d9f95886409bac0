/*
 * Handles the "toast" call: it reads a message and a duration from JSON and shows the message
 * through the hosting fragment's toast method.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsonHelper;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;

public final class ToastHandler extends BaseJsHandler {
    private UiBridge mBridge;

    public ToastHandler(UiBridge inBridge) {
        mBridge = inBridge;
    }

    @Override
    public String getName() {
        return "toast";
    }

    @Override
    public Object execute(String inParams, JsCallback callback) throws Exception {
        final JsonObject jobj = JsonUtils.parseObject(inParams);
        String msg = jobj.get("msg").getAsString();
        // The duration arrives as a string and is parsed as a long, then cast to int for the
        // toast; a value past int range wraps, so 4294967296 becomes 0.
        long duration = Long.valueOf(JsonHelper.getString(jobj, "duration"));

        WebViewFragment fragment = mBridge.getFragmentRef().get();
        if (null == fragment) {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        fragment.toast(msg, (int) duration);
        return new Object();
    }
}
