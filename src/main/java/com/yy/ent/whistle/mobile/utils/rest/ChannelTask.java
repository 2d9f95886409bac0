/*
 * Opens the channel whose id is the second path segment. When the provider's tag is "FromBanner",
 * it first reports a "BannerClickTo"/"Channel" statistic with that id.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ChannelTask implements Runnable {
    final ChannelRoute route;
    final Uri uri;
    final Activity activity;

    ChannelTask(ChannelRoute route, Uri uri, Activity activity) {
        this.route = route;
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<String> pathSegments = uri.getPathSegments();
        String id = pathSegments.get(1);
        // With the constant first, a null tag gives false instead of a NullPointerException.
        if ("FromBanner".equals(route.provider.from)) {
            Map<String, String> params = new HashMap<>(1);
            params.put("id", id);
            CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "BannerClickTo", "Channel", params);
        }
        AppNavigator.openChannelById(activity, id);
    }
}
