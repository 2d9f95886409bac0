/*
 * Calls the inherited notifyContentChange on each login and logout, whatever the uid, so the
 * wrapped loader is told its content changed whenever the signed-in user changes.
 */
package com.yy.android.yymusic.commentsdk.core.observers;

import com.yy.android.yymusic.commentsdk.core.api.clients.UserLoginClient;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;

public class ThumbObserver extends LoaderObserver implements UserLoginClient {
    //观察者观察的资源标识
    private String topicId;
    private String appId;

    public ThumbObserver(BaseAsyncLoader mLoader,String app,String topicId) {
        super(mLoader);
        appId = app;
        this.topicId = topicId;
    }

    @Override
    public void onLogin(String uid) {
        notifyContentChange();
    }

    @Override
    public void onLogout() {
        notifyContentChange();
    }
}
