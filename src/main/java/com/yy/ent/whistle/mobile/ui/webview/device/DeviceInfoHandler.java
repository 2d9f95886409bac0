/*
 * Returns device details to the page as one JSON object: device name, carrier, MAC address, IMEI
 * and IMSI. Each is read with the application context from BasicConfig.
 */
package com.yy.ent.whistle.mobile.ui.webview.device;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.DeviceUtils;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class DeviceInfoHandler extends BaseJsHandler {

    @SuppressWarnings("boxing")
	@Override
    public final Object execute(String args, JsCallback jsCallback) throws Exception {
    	// The object is this method's return value, and jsCallback is not used.
    	JsonObject res = new JsonObject();
    	res.addProperty("deviceName", DeviceUtils.getDeviceName());
    	res.addProperty("carrierName", DeviceUtils.getCarrierName(BasicConfig.INSTANCE.getAppContext()));
    	res.addProperty("mac", NetworkUtils.getMacAddress(BasicConfig.INSTANCE.getAppContext()));
    	res.addProperty("imei", DeviceUtils.getImei(BasicConfig.INSTANCE.getAppContext()));
    	res.addProperty("imsi", DeviceUtils.getImsi(BasicConfig.INSTANCE.getAppContext()));
    	// Each field holds whatever its utility returned; none is checked or given a default here.
    	return res;
    }

    @Override
    public final String getName() {
        return "getDeviceInfo";
    }

}
