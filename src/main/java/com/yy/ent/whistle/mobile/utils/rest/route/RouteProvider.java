package com.yy.ent.whistle.mobile.utils.rest.route;

import java.util.List;

/**
 * Supplies the routes of one kind of screen; from tells them where the link came from
 * ("FromBanner", "FromMessage", ...) for the statistics they report.
 */
public interface RouteProvider {

    List<RouteDefinition> getRoutes();

    void setFrom(String from);
}
