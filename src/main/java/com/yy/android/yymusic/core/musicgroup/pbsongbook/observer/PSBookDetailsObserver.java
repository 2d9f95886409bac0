/*
 * Refreshes the loader behind a group's public song-book panel when login state, that song book's
 * songs, or its data change. The group id and song-book id from construction are kept. Each
 * callback from the implemented client interfaces tests its arguments against them and calls
 * notifyContentChange on a match.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * 查询群公共歌单面板的observer
 *
 *
 */
public class PSBookDetailsObserver extends LoaderObserver implements LoginClient,
        DownloadSongClient, SongBookClient, PSBookClient, PSBookSongClient {

    private String groupId;

    private String songBookId;

    public PSBookDetailsObserver(BaseAsyncLoader loader, String groupId, String songBookId) {
        super(loader);
        this.groupId = groupId;
        this.songBookId = songBookId;
    }

    /**
     * 是否需要更新
     */
    private boolean shouldNotify(String groupId, String songBookId) {
        // Because && binds tighter than ||, either id alone is enough: stored ("g1", "b1") returns
        // true for ("g1", "x"). A null stored id never matches.
        if (this.groupId != null && this.groupId.equals(groupId) || this.songBookId != null
                && this.songBookId.equals(songBookId)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPSBookSongChanged(String songBookId, String extra) {
        // Only the song-book id decides, and the second argument is not used.
        if (songBookId != null && songBookId.equals(this.songBookId)) {
            notifyContentChange();
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSongBookId() {
        return songBookId;
    }

    @Override
    public void onChange(String songBookId, boolean isImport, LoaderObserver observer) {
        // Changes started by this same observer are skipped, and only imports into this song book
        // trigger a reload.
        if (this != observer && isImport && songBookId != null && songBookId.equals(this.songBookId)) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogin(UserInfo user) {
        if (user != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean lastUser) {
        if (lastUser) {
            notifyContentChange();
        }
    }

    @Override
    public void onDataChanged(String groupId, String songBookId) {
        if (shouldNotify(groupId, songBookId)) {
            notifyContentChange();
        }
    }

    @Override
    public void onChange(String songBookId, LoaderObserver observer) {
        // Reloads for any song-book change, without checking the id or which observer caused it.
        notifyContentChange();
    }

}
