package com.yy.android.yymusic;

import android.view.View;

/**
 * Test button: signs in to QZone through ShareSDK; the result is logged.
 */
final class ButtonClickListenerThree implements View.OnClickListener {
    final TestWeiboActivity activity;

    ButtonClickListenerThree(TestWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShareSDKModel.getInstance().authorize(ShareSDKModel.SharePlatform.QZone,
                new LogActionListener(activity));
    }
}
