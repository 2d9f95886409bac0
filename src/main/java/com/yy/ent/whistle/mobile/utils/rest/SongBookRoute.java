/*
 * Maps "nav" links with path "songbook/" plus one segment to SONG_BOOK_CODE. When run, it reads
 * the activity and URI from its RouteContext and queues a SongBookTask on the UI thread.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.ent.whistle.mobile.utils.rest.route.AbstractRoute;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteContext;

final class SongBookRoute extends AbstractRoute {
    final SongBookProvider provider;

    SongBookRoute(SongBookProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final ApiMathCode getCode() {
        return ApiMathCode.SONG_BOOK_CODE;
    }

    @Override
    public final void run() {
        // A context that is not a RouteContext throws here. handleUri then logs the exception and
        // nothing opens.
        RouteContext context = (RouteContext) getContext();
        final Activity activity = context.activity;
        Uri uri = context.uri;
        // Parsing and statistics happen later, in the task, on the UI thread.
        activity.runOnUiThread(new SongBookTask(this, uri, activity));
    }

    @Override
    public final String getCategory() {
        return "nav";
    }

    @Override
    public final String getPathPattern() {
        return "songbook/*";
    }
}
