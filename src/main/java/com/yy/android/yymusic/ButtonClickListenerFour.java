/*
 * Builds a ShareContent filled with the app name, the api_url string as both title link and link,
 * a fixed text and a notification icon and title. It passes the content to the ShareSDKModel
 * singleton with a null listener.
 */
package com.yy.android.yymusic;

import android.view.View;

/**
 * Test button: opens ShareSDK's one-key share with a text and a link.
 */
final class ButtonClickListenerFour implements View.OnClickListener {
    final TestWeiboActivity activity;

    ButtonClickListenerFour(TestWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShareContent content = new ShareContent();
        content.context = activity;
        // The notification icon and title are set here but not in button five.
        content.notificationIcon = R.drawable.icon_logo;
        content.notificationTitle = activity.getString(R.string.app_name);
        content.title = activity.getString(R.string.app_name);
        content.titleUrl = activity.getString(R.string.api_url);
        content.url = activity.getString(R.string.api_url);
        content.text = "share test";
        ShareSDKModel.getInstance().share(content, null);
    }
}
