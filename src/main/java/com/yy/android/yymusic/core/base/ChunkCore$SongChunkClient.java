package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.SongChunkResult;

public interface ChunkCore$SongChunkClient extends CoreClient{
	/**
	 * Dispatch name for this callback; keep it identical to onGetSongChunk.
	 */
	public static final String METHOD = "onGetSongChunk";
	void onGetSongChunk(String flag, SongChunkResult result);
}
