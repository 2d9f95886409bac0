/*
 * Opens a URL from the page either in a new web view screen or in the current one, chosen by the
 * "target" argument.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public final class OpenWebViewHandler extends BaseJsHandler {
	private UiBridge bridge;

	public OpenWebViewHandler(UiBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final Object execute(String args, JsCallback jsCallback)
			throws Exception {
		JsonObject jsonObj = JsonUtils.parseObject(args);
		String title = jsonObj.get("title").getAsString();
		String url = jsonObj.get("url").getAsString();
		String target = jsonObj.get("target").getAsString();
		WebViewFragment fragment = bridge.getFragmentRef().get();
		if (fragment != null) {
			// "_blank" opens a new web view through AppNavigator with the given title. "_self"
			// posts a LoadUrlTask to the UI thread so the current fragment loads the URL. Any
			// other target does nothing.
			if ("_blank".equals(target))
				AppNavigator.openWebView(fragment.getActivity(), url, title, 0);
			else if ("_self".equals(target))
				fragment.getActivity().runOnUiThread(
						new LoadUrlTask(this, fragment, url, title));
		}
		// Unlike the other handlers, a missing fragment is not an error here; the call simply
		// returns an empty JSON object.
		return new JsonObject();
	}

	@Override
	public final String getName() {
		return "openWebView";
	}

}
