package com.yy.ent.whistle.mobile.utils.rest.route;

/**
 * Base of the routes: keeps the context the router runs the route with.
 */
public abstract class AbstractRoute implements RouteDefinition {

    private RouteCallback context;

    @Override
    public void setCallback(RouteCallback callback) {
        this.context = callback;
    }

    /**
     * The context of the link being handled (a RouteContext), or null outside handleUri.
     */
    protected final RouteCallback getContext() {
        return context;
    }
}
