/*
 * Turns download-song, favorite and login events into a reload of the loader passed to the
 * constructor, by calling notifyContentChange when a handler's condition holds. Change and
 * favorite events whose observer argument is this same object are ignored, so events it passed on
 * itself cause no reload; login reloads only with a user, and logout only when the flag is true.
 */
package com.yy.android.yymusic.core.mine.song.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class DownloadSongObserver extends LoaderObserver implements LoginClient,
        DownloadSongClient, FavorSongsClient {

    public DownloadSongObserver(BaseAsyncLoader loader) {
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
        // A login callback without user info leaves the loader as it is.
        if (userInfo != null) {
            this.notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean logout) {
        if (logout) {
            this.notifyContentChange();
        }
    }
}
