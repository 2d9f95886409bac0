/*
 * Handles the "playSongbook" call: it reads a songbook id, a "modle" flag and a start index, wraps
 * them in a PlayListInfo and hands it to PlayerController, taking the network-checking path with
 * the activity when "modle" is 0 and playing directly otherwise.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsonHelper;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;

public final class PlaySongbookHandler extends BaseJsHandler {
    private UiBridge mBridge;

    public PlaySongbookHandler(UiBridge inBridge) {
        mBridge = inBridge;
    }

    @Override
    public String getName() {
        return "playSongbook";
    }

    @Override
    public Object execute(String inParams, JsCallback callback) throws Exception {
        final JsonObject jobj = JsonUtils.parseObject(inParams);
        String id = JsonHelper.getString(jobj, "songbookId");
        // Parsed as in PlaySongHandler, but here a negative index is passed on unchanged.
        int modle = Integer.valueOf(JsonHelper.getString(jobj, "modle"));
        int index = Integer.valueOf(JsonHelper.getString(jobj, "index"));

        PlayListInfo info = new PlayListInfo(id, 1, index);

        // Only the "modle" 0 path uses the fragment, for its activity, yet a recycled fragment
        // aborts both paths.
        WebViewFragment fragment = mBridge.getFragmentRef().get();
        if (null == fragment) {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        if (modle == 0) {
            PlayerController.playWithNetworkCheck(info, fragment.getActivity());
        } else {
            PlayerController.play(info);
        }

        return new Object();
    }
}
