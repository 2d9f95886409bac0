/*
 * Returns the operating system type and version to the page as {"OSType": ..., "OSVersion": ...},
 * read through DeviceUtils. The arguments are not used.
 */
package com.yy.ent.whistle.mobile.ui.webview.device;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.DeviceUtils;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class OsInfoHandler extends BaseJsHandler {

    @SuppressWarnings("boxing")
    @Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
    	JsonObject res = new JsonObject();
    	res.addProperty("OSType", DeviceUtils.getOsType());
    	res.addProperty("OSVersion", DeviceUtils.getOsVersion());
        return res;
    }

    @Override
    public final String getName() {
        return "getOSInfo";
    }

}
