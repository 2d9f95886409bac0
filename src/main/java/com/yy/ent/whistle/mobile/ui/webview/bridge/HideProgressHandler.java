/*
 * Closes the dialog currently shown by the host activity's dialog manager when the page calls
 * "hideProgress". The arguments and the callback are not used.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

public final class HideProgressHandler extends BaseJsHandler {
	private UiBridge host;

	public HideProgressHandler(UiBridge bridge) {
		host = bridge;
	}

	@Override
	public final Object execute(String args, JsCallback jsCallback)
			throws Exception {
		WebViewFragment fragment = host.getFragmentRef().get();
		if (fragment != null) {
			DialogHelper dm = fragment.getBaseActivity().getDialogManager();
			dm.dismiss();
		} else {
			// If the fragment reference has been cleared, the call fails with a WebViewException
			// and nothing is dismissed.
			throw new WebViewException("Out of memory,fragment was recycled!");
		}
		return new Object();
	}

	@Override
	public final String getName() {
		return "hideProgress";
	}

}
