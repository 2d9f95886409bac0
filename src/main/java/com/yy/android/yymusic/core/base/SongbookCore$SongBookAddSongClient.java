package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.IntegerResult;

public interface SongbookCore$SongBookAddSongClient extends CoreClient {
	/**
	 * Dispatch name for this callback; the result argument carries the server's IntegerResult for
	 * the addition.
	 */
	public static final String METHOD_ADD_SONG = "onAddSongToSongBook";
	void onAddSongToSongBook(String flag, String songBookId, String songId, IntegerResult result);
	
}
