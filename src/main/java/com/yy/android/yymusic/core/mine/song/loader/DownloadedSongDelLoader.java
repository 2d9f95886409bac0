/*
 * Deletes a fixed list of song ids from the download-song store in a background load and reports
 * true on success. The ids are captured at construction, so each loader instance deletes exactly
 * that list.
 */
package com.yy.android.yymusic.core.mine.song.loader;

import android.content.Context;

import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.DownloadSongManager;
import com.yy.android.yymusic.core.mine.song.db.MineSongDbApi;

import java.util.List;

public class DownloadedSongDelLoader extends UIResponseAsyncDataLoader<Boolean> {


    private MineSongDbApi downloadSongDataSource;
    private List<String> songIds;

    public DownloadedSongDelLoader(Context context, List<String> songIds) {
        super(context, true);
        downloadSongDataSource = (MineSongDbApi) DbManager.getInstance(DownloadSongManager.class);
        this.songIds = songIds;
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety() throws CoreException {
        // On a null or failed result the holder stays null, so the caller receives a LoaderResult
        // wrapping null rather than false.
        DbResult result = downloadSongDataSource.deleteRecentSongs(songIds);
        ResultHolder<Boolean> holder = null;
        if (result != null && result.isSuccess()) {
            holder = ResultHolder.ofData(true);
        }
        return new LoaderResult<>(holder);
    }
}
