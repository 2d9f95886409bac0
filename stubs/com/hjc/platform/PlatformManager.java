/*
 * Stand-in for the live SDK's com.hjc.platform.PlatformManager: keeps the app id and context
 * that the app signs on with; the session service (Mainframe) puts the app id into its events.
 */
package com.hjc.platform;

import android.content.Context;

import com.hjc.config.PlatformConfig;

public class PlatformManager {
    private static int appId;
    private static Context context;

    public static void setAppId(int id) {
        appId = id;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    static int getAppId() {
        return appId;
    }

    public void init(Context ctx, PlatformConfig cfg) {
        context = ctx;
        appId = cfg.appId;
    }
}
