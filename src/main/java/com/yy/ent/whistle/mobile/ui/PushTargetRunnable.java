/*
 * Passes the current intent's action to AppNavigator as a URI string, with "FromMessage" as the
 * source. MainActivity posts it when that action is non-empty.
 */
package com.yy.ent.whistle.mobile.ui;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

/**
 * <h1>Push target</h1>
 */
final class PushTargetRunnable implements Runnable {

    final MainActivity activity;

    PushTargetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppNavigator.handleUriString(activity, activity.getIntent().getAction(), "FromMessage");
    }
}
