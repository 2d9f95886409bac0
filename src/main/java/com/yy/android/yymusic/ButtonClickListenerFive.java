package com.yy.android.yymusic;

import android.view.View;

/**
 * Test button: the same share as button four, sent silently (without the edit page).
 */
final class ButtonClickListenerFive implements View.OnClickListener {
    final TestWeiboActivity activity;

    ButtonClickListenerFive(TestWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShareContent content = new ShareContent();
        content.context = activity;
        content.title = activity.getString(R.string.app_name);
        content.url = activity.getString(R.string.api_url);
        content.text = "silent share test";
        content.silent = true;
        ShareSDKModel.getInstance().share(content, null);
    }
}
