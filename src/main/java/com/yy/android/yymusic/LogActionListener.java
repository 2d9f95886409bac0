/*
 * A PlatformActionListener that writes one log line for each way a ShareSDK sign-in ends:
 * complete, error or cancel. Each line names the platform, and the activity is passed to Logger2
 * with it.
 */
package com.yy.android.yymusic;

import com.yy.android.bass.util.log.Logger2;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Logs how a test sign-in of TestWeiboActivity ended.
 */
final class LogActionListener implements PlatformActionListener {
    final TestWeiboActivity activity;

    LogActionListener(TestWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The result map is appended through HashMap's toString, so each key and value pair
        // appears in the log.
        Logger2.i(activity, "authorize complete " + platform.getName() + " " + res);
    }

    @Override
    public final void onError(Platform platform, int action, Throwable t) {
        // The throwable is logged through its toString, which gives its class and message but no
        // stack trace.
        Logger2.e(activity, "authorize error " + platform.getName() + " " + t);
    }

    @Override
    public final void onCancel(Platform platform, int action) {
        Logger2.i(activity, "authorize cancel " + platform.getName());
    }
}
