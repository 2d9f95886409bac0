/*
 * Handles the page's "alert" call. It reads a title, a message and button labels from the JSON
 * arguments, shows a dialog with those buttons through the activity's dialog manager, and gives an
 * AlertButtonListener the page's callback so the tapped button is reported later. The fragment
 * comes from the bridge's reference, which may hold nothing.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

public final class AlertHandler extends BaseJsHandler {
    private UiBridge bridge;

    public AlertHandler(UiBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
        JsonObject jsonObj = JsonUtils.parseObject(args);
        // JsonObject.get returns null for an absent key, so a missing title, msg or buttons key
        // throws here.
        String title = jsonObj.get("title").getAsString();
        String msg = jsonObj.get("msg").getAsString();
        JsonArray buttonArray = jsonObj.get("buttons").getAsJsonArray();
        // Labels keep the array order: ["OK","Cancel"] gives buttons[0]="OK" and
        // buttons[1]="Cancel".
        String[] buttons = new String[buttonArray.size()];
        for (int i = 0; i < buttonArray.size(); i++) {
            buttons[i] = buttonArray.get(i).getAsString();
        }
        WebViewFragment fragment = bridge.getFragmentRef().get();
        if (fragment != null) {
            DialogHelper dm = fragment.getBaseActivity().getDialogManager();
            dm.showCustomButtonDialog(title, msg, buttons, new AlertButtonListener(this, jsCallback, dm));
        } else {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        // The page's answer is not this return value but the callback that AlertButtonListener
        // fires on click.
        return new Object();
    }

    @Override
    public final String getName() {
        return "alert";
    }

}
