/*
 * Opens the public song book for an id that PublicSongBookRoute has already parsed. It keeps the
 * route reference but reads only the activity and the id.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class PublicSongBookTask implements Runnable {
    final PublicSongBookRoute route;
    final Activity activity;
    final String id;

    PublicSongBookTask(PublicSongBookRoute route, Activity activity, String id) {
        this.route = route;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void run() {
        AppNavigator.openPublicSongBook(activity, id);
    }
}
