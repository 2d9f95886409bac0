/*
 * Loads one song inside the loader's background work by calling the blocking SongCore.fetchSong.
 * It checks the response with CoreErrorHandler.checkResponseThrowException and wraps the song in a
 * SongBaseInfo. A response with no data or no song gives an empty ResultHolder, not an error.
 */
package com.yy.android.yymusic.core.base.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.ent.whistle.api.result.base.SongResult;

/**
 * Loads one song's details from the server by its id; an answer without a song gives an empty
 * holder.
 */
public class SongDetailsLoader extends UIResponseAsyncDataLoader<SongBaseInfo> {

    private final String songId;

    public SongDetailsLoader(Context context, String songId) {
        super(context);
        this.songId = songId;
    }

    @Override
    protected LoaderResult<ResultHolder<SongBaseInfo>> loadInBackgroundSafety() throws CoreException {
        ApiResponse<SongResult> response = CoreManager.getCore(SongCore.class).fetchSong(songId);
        // The check runs before data is read, so the null handling below only ever sees a response
        // that passed it.
        CoreErrorHandler.checkResponseThrowException(response);
        // Both response.data and the song inside it may be null; either case leads to the empty
        // holder.
        SongVo song = response.data != null ? response.data.getData() : null;
        return new LoaderResult<ResultHolder<SongBaseInfo>>(
                song == null ? ResultHolder.<SongBaseInfo>empty() : ResultHolder.ofData(new SongBaseInfo(song)));
    }
}
