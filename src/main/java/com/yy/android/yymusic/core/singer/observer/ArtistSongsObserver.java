/*
 * Reloads the SongsLoader it was built with when song, favor, login or logout events arrive. Favor
 * changes call refresh(), which keeps the loader's stored song list, and are skipped when this
 * observer is itself the source. The other events trigger a full content change.
 */
package com.yy.android.yymusic.core.singer.observer;

import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.singer.loader.SongsLoader;

public class ArtistSongsObserver extends LoaderObserver implements LoginClient, DownloadSongClient,
        FavorSongsClient {

    private SongsLoader mLoader;

    public ArtistSongsObserver(SongsLoader loader) {
        super(loader);
        this.mLoader = loader;
    }

    @Override
    public void onChange(String songId, LoaderObserver source) {
        notifyContentChange();
    }

    @Override
    public void onFavorChange(String songId, boolean favored,
                              LoaderObserver source) {
        if (source != this) {
            this.mLoader.refresh();
        }
    }

    @Override
    public void onLogin(UserInfo user) {
        // A null user is ignored, so only a real login reloads the list.
        if (user != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean success) {
        if (success) {
            notifyContentChange();
        }
    }
}
