/*
 * Keeps this module's own map from handler name to JsHandler and dispatches script calls to it by
 * name. Subclasses add handlers through registerHandler, which also records each one in the static
 * JsApiRegistry table. invokeMethod then returns the handler's JSON result, or a failure JSON when
 * no handler has that name.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.log.Logger2;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractJsApiModule implements JsApiModule {

    private Map<String, JsHandler> handlers;

    public AbstractJsApiModule() {
        handlers = new HashMap<String, JsHandler>();
    }

    protected final AbstractJsApiModule registerHandler(JsHandler handler) {
        if (handler == null) return this;
        // The first handler with a given name wins; a later duplicate is neither stored here nor
        // passed to the registry.
        if (handlers.containsKey(handler.getName())) return this;

        JsApiRegistry.registerHandler(handler);
        handlers.put(handler.getName(), handler);
        return this;
    }

    @Override
    public final String invokeMethod(String methodName, String argsJson, JsCallback callback) {
        JsHandler handler = handlers.get(methodName);
        if (handler != null) {
            return handler.handle(argsJson, callback);
        } else {
            Logger2.warn(this, "un-handle method " + methodName);
            return JsonUtils.toJson(JsApiResult.fail("can't find the method name!", new Object()));
        }
    }

    @Override
    public void release() {
        Logger2.info("AbstractJsApiModule", "release");
    }
}
