/*
 * Calls notifyContentChange on the loader given at construction in three cases: a user logs in, a
 * logout reports okFlag true, or a favourite change is reported by any observer other than this
 * one.
 */
package com.yy.android.yymusic.core.songbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class FavorSongsCountObserver extends LoaderObserver
        implements LoginClient, FavorSongsClient {
    public FavorSongsCountObserver(BaseAsyncLoader loader) {
        super(loader);
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        // 如果有用户登录, 刷新数据
        if (userInfo != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean okFlag) {
        // 如果有用户退出, 刷新数据
        if (okFlag) {
            notifyContentChange();
        }
    }

    @Override
    public void onFavorChange(String songId, boolean isFavor, LoaderObserver observer) {
        // This is an identity check: only events raised by this same instance are skipped, so a
        // null or different observer triggers a reload.
        if (observer != this) {
            notifyContentChange();
        }
    }
}
