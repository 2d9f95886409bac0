/*
 * Reloads the loader passed to the constructor when local songs change, when a favorite mark
 * changes or when the user logs in or out. Both change callbacks skip events whose observer
 * argument is this instance. Login needs non-null user info to trigger a reload, and logout needs
 * a true flag.
 */
package com.yy.android.yymusic.core.mine.song.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * @desc 本地歌曲数据变化监听器
 */
public class LocalSongObserver extends LoaderObserver implements LoginClient, LocalSongClient,
        FavorSongsClient {

    public LocalSongObserver(BaseAsyncLoader loader) {
        super(loader);
    }

    @Override
    public void onFavorChange(String songId, boolean isFavor, LoaderObserver observer) {
        // Neither songId nor isFavor is checked, so any favorite change from another observer
        // refreshes the whole list.
        if (observer != this) {
            this.notifyContentChange();
        }
    }

    @Override
    public void onLocalSongChange(String songId, LoaderObserver observer) {
        if (this != observer) {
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
        // A logout callback with false does nothing.
        if (logout) {
            this.notifyContentChange();
        }
    }

}
