package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.SongbookListResult;

public interface SongbookCore$SongbookListClient extends CoreClient{
	/**
	 * Dispatch name for this callback; keep it identical to onGetSongbookList.
	 */
	public static final String METHOD = "onGetSongbookList";
	void onGetSongbookList(String flag, SongbookListResult skr);
}
