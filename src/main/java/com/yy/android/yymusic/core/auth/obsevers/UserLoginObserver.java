/*
 * Subscribes a loader to login, logout, user-detail and news-status callbacks, and asks it to
 * reload through notifyContentChange. That method is inherited from LoaderObserver, bound to the
 * loader given at construction.
 */
package com.yy.android.yymusic.core.auth.obsevers;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.news.clients.NewsStatusChangeClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 *        登录、登出、用户资料变更或消息状态变更时通知加载器内容已改变
 */
public class UserLoginObserver extends LoaderObserver implements LoginClient,
        UserDetailsClient, NewsStatusChangeClient {

    public UserLoginObserver(BaseAsyncLoader loader) {
        super(loader);
    }

    @Override
    public void onLogin(UserInfo info) {
        // A null user info is ignored, so no reload happens; logout and news changes below notify
        // whatever their argument.
        if (info != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean isLogout) {
        notifyContentChange();
    }

    @Override
    public void onUserDetailsChanged(UserInfo info) {
        if (info != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onNewsChanged(NewsType type) {
        notifyContentChange();
    }
}
