/*
 * Opens the daily music page, but only when the routing activity is a BaseActivity. For any other
 * activity, the link is dropped without notice.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class DailyTask implements Runnable {
    final DailyRoute route;
    final Activity activity;

    DailyTask(DailyRoute route, Activity activity) {
        this.route = route;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity instanceof BaseActivity) {
            AppNavigator.openMusicDaily((BaseActivity) activity);
        }
    }
}
