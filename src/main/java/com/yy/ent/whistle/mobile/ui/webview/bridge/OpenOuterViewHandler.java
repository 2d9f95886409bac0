/*
 * Opens a URL supplied by the page through AppNavigator.openUri in the fragment's activity. It
 * accepts both full http URLs and bare web addresses.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import android.net.Uri;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.UrlUtils;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsonHelper;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public final class OpenOuterViewHandler extends BaseJsHandler {
	private UiBridge bridge;

	public OpenOuterViewHandler(UiBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final Object execute(String args, JsCallback jsCallback)
			throws Exception {
		String url = JsonHelper.getString(JsonUtils.parseObject(args), "url");
		WebViewFragment fragment = bridge.getFragmentRef().get();
		if (fragment != null) {
			Uri uri = null;
			if (UrlUtils.isHttpUrl(url))
				uri = Uri.parse(url);
			else if (StringUtils2.isWebAddress(url))
				// Address without a scheme: assume plain http
				uri = Uri.parse((new StringBuilder()).append("http://")
						.append(url).toString());
			AppNavigator.openUri(fragment.getActivity(), uri);
		} else {
			// A cleared fragment reference ends the call with a WebViewException.
			throw new WebViewException("Out of memory,fragment was recycled!");
		}
		return new Object();
	}

	@Override
	public final String getName() {
		return "openOuterView";
	}

}
