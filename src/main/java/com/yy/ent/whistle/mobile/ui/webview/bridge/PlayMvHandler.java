/*
 * Plays an MV from the page by passing "mvId" to AppNavigator.playMv with the web view fragment's
 * activity.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsonHelper;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public final class PlayMvHandler extends BaseJsHandler {
	private UiBridge bridge;

	public PlayMvHandler(UiBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final Object execute(String args, JsCallback jsCallback)
			throws Exception {
		// The id is parsed as a long and turned back into a string, so "0099" is sent as "99", and
		// a non-numeric id throws NumberFormatException.
		Long mvId = Long.valueOf(JsonHelper.getString(
				JsonUtils.parseObject(args), "mvId"));
		WebViewFragment fragment = bridge.getFragmentRef().get();
		if (fragment != null) {
			AppNavigator.playMv(fragment.getActivity(), String.valueOf(mvId));
		} else {
			// Without a fragment nothing plays, and a WebViewException is thrown.
			throw new WebViewException("Out of memory,fragment was recycled!");
		}
		return new Object();
	}

	@Override
	public final String getName() {
		return "playMv";
	}

}
