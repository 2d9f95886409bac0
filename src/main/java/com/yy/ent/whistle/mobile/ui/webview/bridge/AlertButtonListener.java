/*
 * Reports which alert button the user tapped back to the page's JavaScript, then closes the
 * dialog. AlertHandler creates one listener per dialog and passes it the page callback and the
 * dialog helper it used.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import android.view.View;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.JsApiResult;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

final class AlertButtonListener implements View.OnClickListener {
final AlertHandler alertHandler;
final JsCallback jsCallback;
final DialogHelper dm;

    AlertButtonListener(AlertHandler howler, JsCallback jscallback, DialogHelper dialoghelper)
    {
        alertHandler = howler;
        jsCallback = jscallback;
        dm = dialoghelper;
    }

    @Override
    public final void onClick(View view)
    {
		String json;
		JsApiResult result;
		JsonObject data = new JsonObject();
		try {
			// The clicked button's index is stored in the view tag
			Integer index = (Integer) view.getTag();
			data = new JsonObject();
			data.addProperty("index", index);
			// On success the page receives the message "alert:ok" with data such as {"index":1}
			// for the second button.
			result = JsApiResult.success(alertHandler.getName() + ":" + "ok", data);
		} catch (Exception e) {
			// A tag that is not an Integer ends up here, and the exception's message is sent as a
			// failure, so the page is always answered.
			result = JsApiResult.fail(e.getMessage(), data);
		}
		json = JsonUtils.toJson(result);
        jsCallback.onResult(json);
        // The dialog is dismissed only after the page has been answered.
        dm.dismiss();
    }
}
