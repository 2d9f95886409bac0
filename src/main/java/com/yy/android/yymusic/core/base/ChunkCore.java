package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.http.ApiResponse;
import com.yy.ent.whistle.api.result.base.SongChunkResult;

public interface ChunkCore extends CoreComponent {
    /**
     * Returns the raw ApiResponse for a song id; callers unwrap the SongChunkResult.
     */
    ApiResponse<SongChunkResult> getSongChunk(String songId);
}
