/*
 * Entry point to the play database. Query methods return the DbResult that getExecResult gives for
 * a query task, while insert methods pass an insert task to sendCommand and return nothing. A null
 * play list info, or a song list that TextChecker.isEmpty reports as empty, is dropped before any
 * task is made.
 */
package com.yy.android.yymusic.core.play;

import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.database.BaseMineDB;

import java.util.List;

public class PlayDbCore extends BaseMineDB {
	public final DbResult queryLastPlaySongs() {
		return getExecResult(new QueryLastPlaySongsTask(this));
	}

	public final void insertPlayListInfo(PlayListInfo playListInfo) {
		if (playListInfo != null) {
			sendCommand(new InsertPlayListInfoTask(this, playListInfo));
		}
	}

	public final void insertLastPlaySongs(List<LastPlaySong> songs) {
		if (!TextChecker.isEmpty((List) songs)) {
			sendCommand(new InsertLastPlaySongsTask(this, songs));
		}
	}

	public final DbResult queryPlayListInfo() {
		return getExecResult(new QueryPlayListInfoTask(this));
	}
}
