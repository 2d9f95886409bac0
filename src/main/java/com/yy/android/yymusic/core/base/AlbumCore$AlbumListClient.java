package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.AlbumListResult;

public interface AlbumCore$AlbumListClient extends CoreClient{
	/**
	 * Dispatch name for this callback; keep it identical to onGetAlbumList.
	 */
	public static final String METHOD = "onGetAlbumList";
	void onGetAlbumList(String flag, AlbumListResult songsResult);
}
