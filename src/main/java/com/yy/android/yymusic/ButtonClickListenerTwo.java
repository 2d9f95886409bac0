package com.yy.android.yymusic;

import android.view.View;

/**
 * Test button: signs in to QQ through ShareSDK; the result is logged.
 */
final class ButtonClickListenerTwo implements View.OnClickListener {
    final TestWeiboActivity activity;

    ButtonClickListenerTwo(TestWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShareSDKModel.getInstance().authorize(ShareSDKModel.SharePlatform.QQ,
                new LogActionListener(activity));
    }
}
