/*
 * Groups the device info, network type and OS info handlers under the module name "device",
 * registering each one when the module is constructed.
 */
package com.yy.ent.whistle.mobile.ui.webview.device;

import com.yy.ent.whistle.mobile.ui.webview.AbstractJsApiModule;

public final class DeviceJsModule extends AbstractJsApiModule {
    public DeviceJsModule() {
        registerHandler(new DeviceInfoHandler());
        registerHandler(new NetworkTypeHandler());
        registerHandler(new OsInfoHandler());
    }

    @Override
    public final String getModuleName() {
        return "device";
    }
}
