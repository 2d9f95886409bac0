/*
 * Plays a psbook from the page. The "psbookId", "modle" and "index" arguments become a
 * PlayListInfo, which is played with or without a network check.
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

public final class PlayPsbookHandler extends BaseJsHandler {
    private UiBridge bridge;

    public PlayPsbookHandler(UiBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
    	JsonObject jo = JsonUtils.parseObject(args);
        // Only "modle" and "index" must be numeric; the psbook id stays a string.
        String songbookId = JsonHelper.getString(jo, "psbookId");
        Integer m = Integer.valueOf(JsonHelper.getString(jo, "modle"));
        Integer songbookIndex = Integer.valueOf(JsonHelper.getString(jo, "index"));
        // The list type passed is 11, where PlayAlbumHandler passes 0. For example,
        // {"psbookId":"p1","modle":"1","index":"2"} builds PlayListInfo("p1", 11, 2) and plays it
        // directly.
        PlayListInfo playListInfo = new PlayListInfo(songbookId, 11, songbookIndex);
        WebViewFragment fragment = bridge.getFragmentRef().get();
        if (fragment != null) {
            // Mode 0 goes through the network check with the activity; any other mode plays at
            // once.
            if (m == 0) {
                PlayerController.playWithNetworkCheck(playListInfo, fragment.getActivity());
            } else {
                PlayerController.play(playListInfo);
            }
        } else {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        return new Object();
    }

    @Override
    public final String getName() {
        return "playPsbook";
    }

}
