package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.ent.whistle.mobile.utils.rest.route.AbstractRoute;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteContext;

final class AlbumRoute extends AbstractRoute {
    final AlbumProvider provider;

    AlbumRoute(AlbumProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final ApiMathCode getCode() {
        return ApiMathCode.ALBUM_CODE;
    }

    @Override
    public final void run() {
        // getContext stays null until setCallback has run, so run depends on that call coming
        // first. The cast expects a RouteContext.
        RouteContext context = (RouteContext) getContext();
        final Activity activity = context.activity;
        Uri uri = context.uri;
        // runOnUiThread runs the task at once when already on the main thread, and otherwise
        // queues it.
        activity.runOnUiThread(new AlbumTask(this, uri, activity));
    }

    @Override
    public final String getCategory() {
        return "nav";
    }

    @Override
    public final String getPathPattern() {
        return "album/*";
    }
}
