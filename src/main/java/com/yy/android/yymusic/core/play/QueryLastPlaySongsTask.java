/*
 * Silent database task that reads every LAST_PLAY_SONGS row and puts the list into the task's
 * result data, which PlayDbCore.queryLastPlaySongs returns.
 */
package com.yy.android.yymusic.core.play;

import com.yy.android.bass.db.SilentDbTask;

import java.util.List;

final class QueryLastPlaySongsTask extends SilentDbTask {
	final PlayDbCore dbCore;

	QueryLastPlaySongsTask(PlayDbCore dbCore) {
		this.dbCore = dbCore;
	}

	@Override
	public final void run() throws Exception {
		List list = dbCore.getDao(LastPlaySong.class).queryForAll();
		result.data = list;
	}
}
