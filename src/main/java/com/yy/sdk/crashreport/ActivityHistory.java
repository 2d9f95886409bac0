/*
 * Keeps a rolling text log of the last activity lifecycle steps by registering itself as the
 * application's lifecycle callbacks. init registers it once per Application object, record appends
 * a line and drops the oldest, and getHistory joins the lines for a report. Every access to the
 * list is synchronized on the single enum instance, so lifecycle callbacks and report building can
 * run on different threads.
 */
package com.yy.sdk.crashreport;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * The last activity lifecycle steps of the app, sent with every report.
 */
public enum ActivityHistory implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    /**
     * When a 31st record is added, the first one is dropped, so at most 30 are kept.
     */
    private static final int MAX_RECORDS = 30;

    private final LinkedList<String> records = new LinkedList<String>();

    private Application registeredIn;

    final synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // Calling init again with the same application does nothing, so the callbacks are not
        // registered twice.
        if (app instanceof Application && app != registeredIn) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
            registeredIn = (Application) app;
        }
    }

    /**
     * One line per step, oldest first: time in ms, activity class, step.
     */
    public synchronized String getHistory() {
        StringBuilder sb = new StringBuilder();
        for (String record : records) {
            sb.append(record).append('\n');
        }
        return sb.toString();
    }

    private synchronized void record(Activity activity, String step) {
        records.add(System.currentTimeMillis() + " " + activity.getClass().getName() + " " + step);
        if (records.size() > MAX_RECORDS) {
            records.removeFirst();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        record(activity, "onCreate");
    }

    /**
     * Start, stop and save-state steps are not recorded.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        record(activity, "onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        record(activity, "onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        record(activity, "onDestroy");
    }
}
