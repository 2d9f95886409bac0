/*
 * Listens for login, download and favorite events and makes the bound SearchSongLoader reload.
 * Favorite changes trigger only a local reload, which skips the online search.
 */
package com.yy.android.yymusic.core.search.observer;

import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.search.loaders.SearchSongLoader;

public class SearchSongsObserver extends LoaderObserver implements LoginClient,
        DownloadSongClient, FavorSongsClient {
    private SearchSongLoader mLoader;

    public SearchSongsObserver(SearchSongLoader searchSongLoader) {
        super(searchSongLoader);
        mLoader = searchSongLoader;
    }

    @Override
    public void onLogin(UserInfo user) {
        // A login with no user does not reload.
        if (null != user) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean force) {
        // Only a forced logout reloads. A normal logout leaves the results as they are.
        if (force) {
            notifyContentChange();
        }
    }

    @Override
    public void onChange(String url, LoaderObserver observer) {
        // The loader's flag is still set here, so this reload searches online again.
        notifyContentChange();
    }

    @Override
    public void onFavorChange(String songBookId, boolean favored,
            LoaderObserver observer) {
        // Skips changes that carry this observer itself. Other favorite changes affect only liked
        // status, so re-reading the databases is enough.
        if (observer != this) {
            // reload without fetching online again
            mLoader.reloadFromLocal();
        }
    }
}
