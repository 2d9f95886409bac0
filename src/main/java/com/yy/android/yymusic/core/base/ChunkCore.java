package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.http.ApiResponse;
import com.yy.ent.whistle.api.result.base.SongChunkResult;
import com.yy.android.bass.core.CoreClient;

public interface ChunkCore extends CoreComponent {
    /**
     * Returns the raw ApiResponse for a song id; callers unwrap the SongChunkResult.
     */
    ApiResponse<SongChunkResult> getSongChunk(String songId);

    interface SongChunkClient extends CoreClient{
    	/**
    	 * Dispatch name for this callback; keep it identical to onGetSongChunk.
    	 */
    	public static final String METHOD = "onGetSongChunk";
    	void onGetSongChunk(String flag, SongChunkResult result);
    }
}
