package com.yy.ent.whistle.mobile.utils.rest.route;

import android.content.UriMatcher;

/**
 * Matches a link to the code of the route registered for it; links no route handles give
 * UriMatcher.NO_MATCH.
 */
public final class RouteMatcher {

    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
}
