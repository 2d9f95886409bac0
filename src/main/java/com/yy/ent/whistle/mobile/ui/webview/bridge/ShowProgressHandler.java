/*
 * Handles the "showProgress" call: it shows a progress dialog with the page's "msg" text through
 * the DialogHelper of the hosting BaseActivity.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

public final class ShowProgressHandler extends BaseJsHandler {
    private UiBridge mBridge;

    public ShowProgressHandler(UiBridge inBridge) {
        mBridge = inBridge;
    }

    @Override
    public String getName() {
        return "showProgress";
    }

    @Override
    public Object execute(String inParams, JsCallback callback) throws Exception {
        final JsonObject jobj = JsonUtils.parseObject(inParams);
        String msg = jobj.get("msg").getAsString();
        // Only the message is read; a missing "msg" throws before the fragment is checked.
        WebViewFragment fragment = mBridge.getFragmentRef().get();
        if (null == fragment) {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        // The dialog belongs to the activity's DialogHelper; this handler never hides it, so that
        // is left to another call.
        final DialogHelper dialogManager = fragment.getBaseActivity().getDialogManager();
        fragment.getActivity();
        dialogManager.showProgressDialog(msg, false);
        return new Object();
    }
}
