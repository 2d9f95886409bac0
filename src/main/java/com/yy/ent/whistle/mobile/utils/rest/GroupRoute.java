/*
 * Maps "nav" links with path "group/" plus one segment to GROUP_CODE. When run, it reads the
 * activity and URI from its RouteContext and queues a GroupTask on the UI thread.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.ent.whistle.mobile.utils.rest.route.AbstractRoute;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteContext;

final class GroupRoute extends AbstractRoute {
    final GroupProvider provider;

    GroupRoute(GroupProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final ApiMathCode getCode() {
        return ApiMathCode.GROUP_CODE;
    }

    @Override
    public final void run() {
        // Any context that is not a RouteContext fails this cast. The resulting exception is
        // logged by handleUri.
        RouteContext context = (RouteContext) getContext();
        final Activity activity = context.activity;
        Uri uri = context.uri;
        activity.runOnUiThread(new GroupTask(this, uri, activity));
    }

    @Override
    public final String getCategory() {
        return "nav";
    }

    @Override
    public final String getPathPattern() {
        return "group/*";
    }
}
