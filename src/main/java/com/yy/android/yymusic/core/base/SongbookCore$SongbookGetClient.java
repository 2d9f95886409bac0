package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.SongbookResult;

public interface SongbookCore$SongbookGetClient extends CoreClient{
	/**
	 * Dispatch name for this callback; keep it identical to onGetSongbook.
	 */
	public static final String METHOD = "onGetSongbook";
	void onGetSongbook(String flag, SongbookResult slr);
	
}
