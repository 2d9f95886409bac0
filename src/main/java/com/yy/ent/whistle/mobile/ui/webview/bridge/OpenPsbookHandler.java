/*
 * Opens the psbook screen named by the page's "psbookId" argument, in the activity of the web view
 * fragment that the bridge holds.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsonHelper;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public final class OpenPsbookHandler extends BaseJsHandler {
    private UiBridge bridge;

    public OpenPsbookHandler(UiBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
        // The id is passed on unparsed, so any string the page sends, including non-numeric text,
        // reaches AppNavigator.openPsbook.
        String psbookId = JsonHelper.getString(JsonUtils.parseObject(args), "psbookId");
        WebViewFragment fragment = bridge.getFragmentRef().get();
        if (fragment != null) {
            AppNavigator.openPsbook(fragment.getActivity(), psbookId);
        } else {
            // If the bridge no longer holds a fragment, the call fails with a WebViewException and
            // no screen opens.
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        return new Object();
    }

    @Override
    public final String getName() {
        return "openPsbook";
    }

}
