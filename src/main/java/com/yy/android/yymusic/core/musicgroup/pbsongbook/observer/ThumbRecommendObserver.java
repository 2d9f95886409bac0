/*
 * Extends the comment SDK's thumb-state observer, built from a loader, app id and topic id, so
 * that its loader also reloads on login changes. A reload happens on any non-null login, or on a
 * logout flagged as the last user.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.commentsdk.core.listeners.ThumbStateObserver;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class ThumbRecommendObserver extends ThumbStateObserver implements LoginClient {
    public ThumbRecommendObserver(BaseAsyncLoader loader, String appId, String topicId) {
        super(loader, appId, topicId);
    }

    @Override
    public void onLogin(UserInfo user) {
        if (user != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean lastUser) {
        if (lastUser) {
            notifyContentChange();
        }
    }
}
