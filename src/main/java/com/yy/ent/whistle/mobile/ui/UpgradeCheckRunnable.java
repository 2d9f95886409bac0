/*
 * Asks the AppUpdateController for this activity to check for an app update; MainActivity posts it
 * two seconds after a fresh start.
 */
package com.yy.ent.whistle.mobile.ui;

import com.yy.ent.whistle.mobile.upgrade.AppUpdateController;

/**
 * <h1>Check for upgrade</h1>
 */
final class UpgradeCheckRunnable implements Runnable {

    final MainActivity activity;

    UpgradeCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUpdateController.getInstance(activity).checkForUpdate();
    }
}
