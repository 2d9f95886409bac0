/*
 * Reloads its loader on download-song changes, recently-played changes, favorite changes and login
 * or logout, using notifyContentChange. Change and favorite events are skipped when they name this
 * observer as their source. The onChange handler serves both the download and the recently-played
 * client interfaces, since both declare that method.
 */
package com.yy.android.yymusic.core.mine.song.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.RecentlySongClient;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class RecentlySongObserver extends LoaderObserver implements LoginClient,
        DownloadSongClient, RecentlySongClient, FavorSongsClient {

    public RecentlySongObserver(BaseAsyncLoader loader) {
        super(loader);
    }

    @Override
    public void onChange(String songId, LoaderObserver observer) {
        if (this != observer) {
            this.notifyContentChange();
        }
    }

    @Override
    public void onFavorChange(String songId, boolean isFavor, LoaderObserver observer) {
        if (observer != this) {
            this.notifyContentChange();
        }
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        if (userInfo != null) {
            this.notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean logout) {
        // Unlike the login check and the logout handlers of the other observers, the flag is not
        // tested here, so every logout call reloads, even with false.
        this.notifyContentChange();
    }
}
