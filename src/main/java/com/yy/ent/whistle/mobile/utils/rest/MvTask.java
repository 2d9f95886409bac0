/*
 * Opens the MV whose id is the second path segment; for example, the path mv/7 gives "7". It sends
 * no statistics.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.List;

final class MvTask implements Runnable {
    final MvRoute route;
    final Uri uri;
    final Activity activity;

    MvTask(MvRoute route, Uri uri, Activity activity) {
        this.route = route;
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<String> pathSegments = uri.getPathSegments();
        String id = pathSegments.get(1);
        AppNavigator.openMv(activity, id);
    }
}
