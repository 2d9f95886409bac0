package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.AlbumResult;

public interface AlbumCore$AlbumGetClient extends CoreClient{
	/**
	 * Dispatch name for this callback; keep it identical to onGetAlbum.
	 */
	public static final String METHOD = "onGetAlbum";
	void onGetAlbum(String flag, AlbumResult lr);
}
