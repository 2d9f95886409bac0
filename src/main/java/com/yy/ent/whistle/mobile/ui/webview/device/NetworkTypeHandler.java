/*
 * Returns the current network type to the page as {"networkType": value}, read through
 * NetworkUtils with the application context. The arguments and the callback are unused.
 */
package com.yy.ent.whistle.mobile.ui.webview.device;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class NetworkTypeHandler extends BaseJsHandler {

    @SuppressWarnings("boxing")
	@Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
    	JsonObject res = new JsonObject();
    	res.addProperty("networkType", NetworkUtils.getNetworkType(BasicConfig.INSTANCE.getAppContext()));
        return res;
    }

    @Override
    public final String getName() {
        return "getNetworkType";
    }

}
