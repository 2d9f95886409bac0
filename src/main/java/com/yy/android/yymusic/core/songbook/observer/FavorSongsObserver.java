/*
 * Reloads its loader in four cases: login with a non-null user, logout with okFlag true, any
 * download-song change, and favourite changes raised by another observer.
 */
package com.yy.android.yymusic.core.songbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class FavorSongsObserver extends LoaderObserver
        implements LoginClient, DownloadSongClient, FavorSongsClient {

    public FavorSongsObserver(BaseAsyncLoader loader) {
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
    public void onChange(String songId, LoaderObserver observer) {
        // Unlike onFavorChange, this has no origin check, so even a change reported by this
        // observer itself triggers a reload.
        notifyContentChange();
    }

    @Override
    public void onFavorChange(String songId, boolean isFavor, LoaderObserver observer) {
        // Skips only events whose observer is this exact instance.
        if (observer != this) {
            notifyContentChange();
        }
    }
}
