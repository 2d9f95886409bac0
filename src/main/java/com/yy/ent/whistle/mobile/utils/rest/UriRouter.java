/*
 * Dispatches a URI to the route registered for it. registerProvider adds every route's category
 * and path pattern to an Android UriMatcher under the ordinal of the route's code, and stores the
 * route as a handler. handleUri looks up the handler by the match result and runs it with a
 * callback attached.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.net.Uri;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.utils.rest.route.ApiHandlerRegistry;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteCallback;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteDefinition;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteHandler;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteMatcher;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteProvider;

public class UriRouter extends ApiHandlerRegistry {
    private RouteMatcher matcher = new RouteMatcher();

    /**
     * A null URI is logged and ignored. An unmatched URI throws RestAPINotSupportException.
     * Failures inside the handler are logged and not rethrown.
     */
    public final void handleUri(Uri uri, RouteCallback params) throws RestAPINotSupportException {
        if (uri == null) {
            Logger2.i(this, "handleUri uri is NULL");
            return;
        }
        int match = uri == null ? -1 : matcher.uriMatcher.match(uri);
        RouteHandler handler = handlers.get(match);
        if (handler == null) {
            throw new RestAPINotSupportException(uri);
        }
        // The callback is set only for this run and cleared in finally, even if run throws, so a
        // reused handler holds no stale callback.
        handler.setCallback(params);
        try {
            handler.run();
        } catch (Exception e) {
            Logger2.i(this, "exception occurs when handleUri, uri = " + uri + ", params = " + params + ", e = " + e);
        } finally {
            handler.setCallback(null);
        }
    }

    public final void registerProvider(RouteProvider provider) {
        // Providers with no routes are skipped. getRoutes is called again for the loop, so the
        // routes that get registered come from that second call.
        if (provider == null || TextChecker.isEmpty(provider.getRoutes())) {
            return;
        }
        for (RouteDefinition route : provider.getRoutes()) {
            if (route != null) {
                // the route's code doubles as the UriMatcher match id
                matcher.uriMatcher.addURI(route.getCategory(), route.getPathPattern(), route.getCode().ordinal());
            }
            registerHandler(route.getCode(), route);
        }
    }
}
