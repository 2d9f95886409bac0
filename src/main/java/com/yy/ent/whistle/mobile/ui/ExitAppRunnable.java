/*
 * Runnable that asks the WhistleApp singleton to exit the app; run never reads the stored
 * fragment.
 */
package com.yy.ent.whistle.mobile.ui;

import com.yy.ent.whistle.mobile.WhistleApp;

/**
 * Exits the application.
 */
final class ExitAppRunnable implements Runnable {

    final MainFragment fragment;

    ExitAppRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WhistleApp.getInstance().exitApp();
    }
}
