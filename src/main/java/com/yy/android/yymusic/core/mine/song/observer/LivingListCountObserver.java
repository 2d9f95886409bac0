/*
 * Reloads the given loader, by calling notifyContentChange, when song-book data changes or the
 * login state changes.
 */
package com.yy.android.yymusic.core.mine.song.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class LivingListCountObserver extends LoaderObserver implements LoginClient,
        SongBookClient {
    String livingListId = String.valueOf(UserManager.getInstance().getLivingListId());

    public LivingListCountObserver(BaseAsyncLoader loader) {
        super(loader);
    }

    @Override
    public void onChange(String songBookId, boolean changed, LoaderObserver observer) {
        // Only the source matters here: songBookId and changed play no part, so any change
        // reported by another observer reloads, whatever its flag.
        if (observer != this) {
            this.notifyContentChange();
        }
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        // A login callback without user info does not reload.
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
