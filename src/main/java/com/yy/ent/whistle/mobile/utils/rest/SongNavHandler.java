package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.ent.whistle.mobile.utils.rest.route.AbstractRoute;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteContext;

/**
 * 单曲的路由
 * 
 * 
 */
final class SongNavHandler extends AbstractRoute {
    final SongProvider songProvider;

    SongNavHandler(SongProvider songProvider) {
        this.songProvider = songProvider;
    }

    @Override
    public final String getCategory() {
        return "nav";
    }

    @Override
    public final String getPathPattern() {
        return "song/*";
    }

    @Override
    public final ApiMathCode getCode() {
        return ApiMathCode.SONG_CODE;
    }

    @Override
    public final void run() {
        // The cast assumes the context given to this route is a RouteContext; any other type
        // throws ClassCastException.
        RouteContext navInfo = (RouteContext) getContext();
        Activity activity = navInfo.activity;
        Uri uri = navInfo.uri;
        activity.runOnUiThread(new SongNavRunnable(this, uri, navInfo));
    }
}
