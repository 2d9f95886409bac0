/*
 * Maps each kind of web event to the type string placed in the payload sent to the page.
 */
package com.yy.ent.whistle.mobile.ui.webview.global;

public enum EventType {

    PLAYER_PAUSE("onPlayerPause"), PLAYER_PLAY("onPlayerPlay"),

    LOGIN("onUserLogin"), LOGOUT("onUserLogout");

    /**
     * Read directly by OnEventNotifyLoader when it builds the result.
     */
    String type;

    EventType(String type) {
        this.type = type;
    }
}
