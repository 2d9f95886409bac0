/*
 * Callable that DAO batch calls run to save each local song in list order through
 * MineSongStore.saveLocalSong. Its return value is always null.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.util.List;
import java.util.concurrent.Callable;

final class SaveLocalSongsBatchTask implements Callable {
	final MineSongStore songStore;
	final List songs;
	final Dao dao;

	SaveLocalSongsBatchTask(MineSongStore songStore, List songs, Dao dao) {
		super();
		this.songStore = songStore;
		this.songs = songs;
		this.dao = dao;
	}

	@Override
	public final Object call() throws Exception {
		Logger2.info(this, "saveLocalSongs number " + songs.size());
		// The raw list is cast unchecked. saveLocalSong skips null elements and elements without a
		// localUri.
		for (LocalSongInfo e : (List<LocalSongInfo>) songs) {
			songStore.saveLocalSong(dao, e);
		}
		return null;
	}
}
