package com.yy.ent.whistle.mobile.upgrade;

import com.yy.android.bass.core.CoreClient;

/**
 * Told on the main thread whether a newer version of the app is available, after each update
 * query that the server answered.
 */
public interface AppUpgradeClient extends CoreClient {

    /**
     * The value equals the callback's method name below; keep them in step.
     */
    String APP_UPGRADE_CHANGED = "onAppUpgradeChanged";

    void onAppUpgradeChanged(boolean available);
}
