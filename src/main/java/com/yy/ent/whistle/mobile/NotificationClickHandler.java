package com.yy.ent.whistle.mobile;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class NotificationClickHandler extends UmengNotificationClickHandler {
    final WhistleApp app;

    NotificationClickHandler(WhistleApp app) {
        this.app = app;
    }

    /**
     * Opens the main screen through AppNavigator, passing the message's custom value as the action.
     */
    @Override
    public final void dealWithCustomAction(Context context, com.umeng.message.entity.UMessage msg) {
        AppNavigator.openMainWithAction(context, msg.custom);
    }
}
