/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent. There is no analytics server
 * here: the agent keeps its settings for this process.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static Context context;
    private static boolean activityDurationTrack = true;

    public static void updateOnlineConfig(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void openActivityDurationTrack(boolean track) {
        activityDurationTrack = track;
    }
}
