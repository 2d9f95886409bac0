/*
 * Database task that replaces the stored last-played songs with the given list. It deletes every
 * existing row, then inserts the new songs in list order. Success logs the size of the list passed
 * in, and failure logs the DbError. PlayDbCore creates it only for a list that TextChecker.isEmpty
 * does not report as empty.
 */
package com.yy.android.yymusic.core.play;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;

import java.util.Iterator;
import java.util.List;

final class InsertLastPlaySongsTask extends DbTask {
	final PlayDbCore dbCore;
	final List songs;

	InsertLastPlaySongsTask(PlayDbCore dbCore, List songs) {
		this.dbCore = dbCore;
		this.songs = songs;
	}

	@Override
	public final void onError(DbError error) {
		Logger2.warn(this.dbCore, "insertLastPlaySongList", new Object[] { error });
	}

	@Override
	public final void onSuccess(Object result) {
		Logger2.info(this.dbCore, "insertLastPlaySongList: %d succeeded",
				new Object[] { Integer.valueOf(this.songs.size()) });
	}

	@Override
	public final void run() throws Exception {
		Logger2.info(this.dbCore, "insertLastPlaySongList");
		Dao dao = this.dbCore.getDao(LastPlaySong.class);
		// replace all previously stored songs with the new list
		dao.delete(dao.queryForAll());
		Iterator iterator = this.songs.iterator();
		while (iterator.hasNext()) {
			dao.createIfNotExists((LastPlaySong) iterator.next());
		}
	}
}
