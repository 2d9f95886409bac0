/*
 * Opens the singer summary screen for the artist id taken from the routed uri, and is meant to run
 * on the UI thread. When the owning route's provider is marked as coming from a banner, a
 * "BannerClickTo"/"Artist" statistics event with that id is reported first, and navigation happens
 * after it.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * 在主线程中打开歌手页面
 * 
 */
final class ArtistNavRunnable implements Runnable {
    final ArtistRoute artistRoute;
    /**
     * 用来保存uri的数据
     */
    final Uri uri;
    /**
     * 上下文
     */
    final Activity activity;

    /**
     * @param artistRoute
     *            歌手的路由
     * @param uri
     *            uri链接，里面保存参数信息
     * @param activity
     *            上下文
     */
    ArtistNavRunnable(ArtistRoute artistRoute, Uri uri, Activity activity) {
        this.artistRoute = artistRoute;
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Index 1 requires at least two path segments. For a two-segment path ending in 42, the id
        // is "42". A path with fewer segments throws IndexOutOfBoundsException.
        String artistId = uri.getPathSegments().get(1);
        // With the literal on the left, a null from value skips reporting instead of throwing.
        if ("FromBanner"
                .equals(this.artistRoute.provider.from)) {
            Map<String, String> param = new HashMap<String, String>(1);
            param.put("id", artistId);
            CoreManager
                    .getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "BannerClickTo", "Artist",
                            param);
        }
        AppNavigator.openSingerSummary((Context) activity, artistId);
    }
}
