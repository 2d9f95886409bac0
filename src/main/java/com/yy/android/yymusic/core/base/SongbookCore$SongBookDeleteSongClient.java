package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreClient;

public interface SongbookCore$SongBookDeleteSongClient extends CoreClient {
	/**
	 * The constant must keep the exact spelling onDeleteSongToSongBook used by the method.
	 */
	public static final String METHOD_DELETE_SONG = "onDeleteSongToSongBook";
	void onDeleteSongToSongBook(String flag, String songBookId, String songId, boolean result);
	
}
