/*
 * Handles "nav" links whose path is "psbook/" plus one segment. Unlike the other nav routes, it
 * parses the id and sends statistics itself, on the thread that called handleUri, and then queues
 * only the navigation on the UI thread.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.utils.rest.route.AbstractRoute;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PublicSongBookRoute extends AbstractRoute {
    final PublicSongBookProvider provider;

    PublicSongBookRoute(PublicSongBookProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final ApiMathCode getCode() {
        return ApiMathCode.PUBLIC_SONG_BOOK_CODE;
    }

    @Override
    public final void run() {
        RouteContext context = (RouteContext) getContext();
        final Activity activity = context.activity;
        Uri uri = context.uri;
        List<String> pathSegments = uri.getPathSegments();
        String id = pathSegments.get(1);
        Map<String, String> params = new HashMap<>(1);
        params.put("id", id);
        // The banner-click event fires only for "FromBanner". The page-view event below fires on
        // every run and is labelled with the tag, which may be null.
        if ("FromBanner".equals(provider.from)) {
            CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "BannerClickTo", "PublicSongBook", params);
        }
        CoreManager.getCore(StatisticsApi.class)
                .reportEventWithParams(UserManager.getInstance().getUid(), "PublicSbkPageView", provider.from, params);
        // If anything above throws, handleUri catches the exception and this page is never opened.
        activity.runOnUiThread(new PublicSongBookTask(this, activity, id));
    }

    @Override
    public final String getCategory() {
        return "nav";
    }

    @Override
    public final String getPathPattern() {
        return "psbook/*";
    }
}
