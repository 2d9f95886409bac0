package com.yy.ent.whistle.mobile.utils.rest.route;

/**
 * What a route is run with: the caller's context for the uri being handled (see
 * {@link RouteContext}).
 */
public interface RouteCallback {
}
