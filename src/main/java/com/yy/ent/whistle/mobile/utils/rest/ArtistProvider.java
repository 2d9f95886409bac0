/*
 * Gives the router one ArtistRoute that points back to this provider, so the source string stored
 * by setFrom stays reachable from that route.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import java.util.ArrayList;
import java.util.List;

import com.yy.ent.whistle.mobile.utils.rest.route.RouteDefinition;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteProvider;

public final class ArtistProvider implements RouteProvider {
    String from;

    @Override
    public final List<RouteDefinition> getRoutes() {
        // Each call builds a new list and a new route.
        ArrayList<RouteDefinition> l = new ArrayList<>();
        l.add(new ArtistRoute(this));
        return l;
    }

    @Override
    public final void setFrom(String from) {
        this.from = from;
    }
}
