/*
 * Loader observer that asks its loader to reload whenever the shown song statuses may be stale.
 * This happens on a login with a non-null user, on a logout with the flag true, on any song
 * change, and on a change to songbook "-1", the songbook AlbumStatusSongsLoader queries.
 */
package com.yy.android.yymusic.core.album.observers;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class AlbumStatusSongObserver extends LoaderObserver implements LoginClient,DownloadSongClient,
SongBookClient{

	public AlbumStatusSongObserver(BaseAsyncLoader loader) {
		super(loader);
	}

	@Override
	public void onLogin(UserInfo userInfo) {
		if (userInfo != null) {
			notifyContentChange();
		}
	}
	@Override
	public void onLogout(boolean loggedOut) {
		if (loggedOut) {
			notifyContentChange();
		}
	}
	@Override
	public void onChange(String songId, LoaderObserver observer) {
		notifyContentChange();
	}
	@Override
	public void onChange(String songbookId, boolean isPublic,
			LoaderObserver observer) {
		if ("-1".equals(songbookId)) {
			notifyContentChange();
		}
	}
}
