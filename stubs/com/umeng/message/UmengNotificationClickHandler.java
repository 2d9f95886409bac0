/*
 * Stand-in for Umeng push's com.umeng.message.UmengNotificationClickHandler: the app overrides
 * dealWithCustomAction to open the page that a push message names.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
