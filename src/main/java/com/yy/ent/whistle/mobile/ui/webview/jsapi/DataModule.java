/*
 * Builds the module reported as data by registering eight handlers in its constructor. Three of
 * them, JoinGroupApi, IsInGroupApi and RequestWebTicketApi, reply later through the page's
 * callback.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.yy.ent.whistle.mobile.ui.webview.AbstractJsApiModule;
import com.yy.ent.whistle.mobile.ui.webview.bridge.IsSupportHandler;

public final class DataModule extends AbstractJsApiModule {
    public DataModule() {
        super();
        this.registerHandler(new ApiVersionApi());
        this.registerHandler(new LoginStateApi());
        this.registerHandler(new RequestWebTicketApi());
        this.registerHandler(new IsSupportHandler());
        this.registerHandler(new PlayerStateApi());
        this.registerHandler(new UserInfoApi());
        this.registerHandler(new JoinGroupApi());
        this.registerHandler(new IsInGroupApi());
    }

    @Override
    public String getModuleName() {
        return "data";
    }
}
