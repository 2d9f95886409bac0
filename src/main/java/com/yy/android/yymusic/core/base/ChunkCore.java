package com.yy.android.yymusic.core.base;

import com.yy.android.yymusic.core.Core;
import com.yy.android.yymusic.http.HttpResponse;
import com.yy.ent.whistle.api.result.base.SongChunkResult;

public interface ChunkCore extends Core {
    /**
     * Returns the raw HttpResponse for a song id; callers unwrap the SongChunkResult.
     */
    HttpResponse<SongChunkResult> getSongChunk(String songId);
}
