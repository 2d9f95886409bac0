package com.yy.ent.whistle.mobile.utils.rest.route;

/**
 * Runs one kind of link; the router sets the caller's context before run and clears it after.
 */
public interface RouteHandler extends Runnable {

    void setCallback(RouteCallback callback);
}
