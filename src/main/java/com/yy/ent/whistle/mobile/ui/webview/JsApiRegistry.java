package com.yy.ent.whistle.mobile.ui.webview;

import com.yy.android.bass.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * Developer can register a {@link JsApiModule}
 * by {@link JsApiRegistry}, then all the {@link JsHandler} in this
 * module can be called by js.
 */
public final class JsApiRegistry {

    /**
     * Handler names are shared by every instance in the process, and the first registration of a
     * name wins. Modules are kept per instance.
     */
    private static Map<String, JsHandler> handlers = new HashMap<String, JsHandler>();
    private Map<String, JsApiModule> moduleHandlers = new HashMap<String, JsApiModule>();

    public static void registerHandler(JsHandler handler) {
        if (handler == null) return;
        if (handlers.containsKey(handler.getName())) return;

        handlers.put(handler.getName(), handler);
    }

    /**
     * Null or empty names report false.
     */
    public static boolean hasHandler(String name) {
        if (StringUtils2.isEmpty(name)) return false;
        return handlers.containsKey(name);
    }

    /**
     * @param module the module
     */
    public final void registerModule(JsApiModule module) {
        if (module == null) return;
        if (moduleHandlers.containsKey(module.getModuleName())) return;

        moduleHandlers.put(module.getModuleName(), module);
    }

    /**
     * @param moduleName the module name
     */
    public final void unregisterModule(String moduleName) {
        JsApiModule module = moduleHandlers.get(moduleName);
        if (module != null) {
            moduleHandlers.remove(module.getModuleName());
            module.release();
        }
    }

    public final JsApiModule getModule(String moduleName) {
        return moduleHandlers.get(moduleName);
    }
}
