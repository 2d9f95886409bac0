/*
 * Opens an in-app web page for a URL carried in the link: the second path segment, with the link's
 * query appended after "?". When the tag is "FromBanner", it first reports a "Project" banner
 * click. That report includes an id only if one can be cut from the path.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WebTask implements Runnable {
    final WebRoute route;
    final Uri uri;
    final Activity activity;

    WebTask(WebRoute route, Uri uri, Activity activity) {
        this.route = route;
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<String> pathSegments = uri.getPathSegments();
        // getPathSegments decodes each segment, so an encoded URL keeps its slashes inside this
        // single segment.
        String id = pathSegments.get(1);
        // The query-free path is kept for the statistic, so characters in the query do not affect
        // the id cut below.
        String path = id;
        String query = uri.getQuery();
        if (StringUtils2.isNotEmpty(query)) {
            // For the segment page.html and the query a=1, the opened address is "page.html?a=1".
            id = id + "?" + query;
        }
        String from = route.provider.from;
        if ("FromBanner".equals(from)) {
            Map<String, String> params = new HashMap<>(1);
            // the reported id is the file name between the last '/' and its extension
            int slash = path.lastIndexOf("/");
            int dot = path.lastIndexOf(".");
            // For the path a/b/promo.html, slash is 3 and dot is 9, giving "promo". A path without
            // a dot after its last slash reports an empty map.
            if (dot != -1 && slash != -1 && dot > slash) {
                String vid = path.substring(slash + 1, dot);
                params.put("id", vid);
            }
            CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "BannerClickTo", "Project", params);
        }
        AppNavigator.openWebPage(activity, id, null, R.string.share_subject);
    }
}
