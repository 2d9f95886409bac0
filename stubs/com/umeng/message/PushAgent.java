/*
 * Stand-in for Umeng push's com.umeng.message.PushAgent. There is no push server here: enable()
 * only turns push on for this app, and no notification arrives by itself; a tap on one reaches the
 * click handler through UmengNotificationClickHandler.handleMessage.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private boolean debugMode;
    private boolean enabled;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void enable() {
        enabled = true;
    }
}
