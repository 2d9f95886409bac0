package com.yy.android.yymusic;

import android.view.View;

/**
 * Test button: signs in to Sina_Weibo through ShareSDK; the result is logged.
 */
final class ButtonClickListenerOne implements View.OnClickListener {
    final TestWeiboActivity activity;

    ButtonClickListenerOne(TestWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShareSDKModel.getInstance().authorize(ShareSDKModel.SharePlatform.Sina_Weibo,
                new LogActionListener(activity));
    }
}
