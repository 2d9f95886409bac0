/*
 * Stand-in for Umeng push's com.umeng.message.entity.UMessage: a push message; after_open says
 * what a tap on it does ("go_app" opens the app, "go_custom" hands custom, the app's own payload,
 * to the click handler).
 */
package com.umeng.message.entity;

public class UMessage {

    public static final String NOTIFICATION_GO_APP = "go_app";

    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String after_open = NOTIFICATION_GO_APP;

    public String custom;
}
