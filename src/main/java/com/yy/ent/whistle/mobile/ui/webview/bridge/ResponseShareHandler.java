/*
 * Handles the "responseShare" call: it copies the page's title, link, image URL and description
 * into a UMengShareModel and opens the share screen on the hosting activity through AppNavigator.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public final class ResponseShareHandler extends BaseJsHandler {
    private UiBridge mBridge;

    public ResponseShareHandler(UiBridge inBridge) {
        mBridge = inBridge;
    }

    @Override
    public String getName() {
        return "responseShare";
    }

    @Override
    public Object execute(String inParams, JsCallback callback) throws Exception {
        final JsonObject jobj = JsonUtils.parseObject(inParams);
        // All four members are required; a missing one makes get return null, and a JSON null one
        // throws on getAsString, in both cases before any share screen opens.
        String title = jobj.get("title").getAsString();
        String link = jobj.get("link").getAsString();
        String imgUrl = jobj.get("imgUrl").getAsString();
        String desc = jobj.get("desc").getAsString();
        WebViewFragment fragment = mBridge.getFragmentRef().get();
        if (null == fragment) {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }

        // The page's link becomes the share target URL and its desc becomes the shared content.
        UMengShareModel umsm = new UMengShareModel();
        umsm.setImgUrl(imgUrl);
        umsm.setType(5);
        umsm.setTargetUrl(link);
        umsm.setTitle(title);
        umsm.setContent(desc);

        AppNavigator.openShare(fragment.getActivity(), umsm, "Project", "");

        return new Object();
    }
}
