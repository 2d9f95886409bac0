package com.yy.ent.whistle.mobile.utils.rest.route;

import android.util.SparseArray;

import com.yy.ent.whistle.mobile.utils.rest.ApiMathCode;

/**
 * 路由处理器的注册类
 * 
 * 
 */
public abstract class ApiHandlerRegistry {
    protected SparseArray<RouteHandler> handlers = new SparseArray<RouteHandler>();

    protected final void registerHandler(ApiMathCode code, RouteHandler handler) {
        if (code != null && handler != null) {
            // Handlers are keyed by the enum ordinal of their code, so registering the same code
            // again replaces the first handler. A null code or handler is ignored.
            handlers.put(code.ordinal(), handler);
        }
    }
}
