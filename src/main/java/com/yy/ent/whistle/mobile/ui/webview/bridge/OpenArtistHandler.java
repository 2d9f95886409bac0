/*
 * Opens the artist screen for the page's "artistId" argument, in the activity that hosts the web
 * view fragment.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsonHelper;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public final class OpenArtistHandler extends BaseJsHandler {
    private UiBridge bridge;

    public OpenArtistHandler(UiBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
        // Parsing through a long requires a numeric id and normalises it: "007" becomes "7", and
        // text such as "abc" throws NumberFormatException.
        long artistId = Long.valueOf(JsonHelper.getString(JsonUtils.parseObject(args), "artistId"));
        if (bridge.getFragmentRef().get() != null) {
            AppNavigator.openArtist(bridge.getFragmentRef().get().getActivity(), String.valueOf(artistId));
        } else {
            // When no fragment is held, the call fails with a WebViewException and nothing is
            // opened.
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        return new Object();
    }

    @Override
    public final String getName() {
        return "openArtist";
    }

}
