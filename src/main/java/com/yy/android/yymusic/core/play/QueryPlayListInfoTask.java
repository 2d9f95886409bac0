/*
 * Silent database task that reads the PlayListInfo table and sets the result data to the first
 * row; when there are no rows, the result data is left unset.
 */
package com.yy.android.yymusic.core.play;

import com.yy.android.bass.db.SilentDbTask;

import java.util.List;

final class QueryPlayListInfoTask extends SilentDbTask {
	final PlayDbCore dbCore;

	QueryPlayListInfoTask(PlayDbCore dbCore) {
		this.dbCore = dbCore;
	}

	@Override
	public final void run() throws Exception {
		List list = dbCore.getDao(PlayListInfo.class).queryForAll();
		if ((list != null) && (list.size() > 0))
			result.data = ((PlayListInfo) list.get(0));
	}
}
