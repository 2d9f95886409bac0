/*
 * Deletes a fixed list of local song ids in a background load and reports true on success. The ids
 * and the deleteFiles flag are captured at construction and passed unchanged to deleteLocalSongs.
 */
package com.yy.android.yymusic.core.mine.song.loader;

import android.content.Context;

import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;

import java.util.List;

public class LocalSongDelLoader extends UIResponseAsyncDataLoader<Boolean> {


    private LocalSongOps localSongDataSource;
    private List<String> songIds;
    /**
     * Forwarded as is to deleteLocalSongs; what it changes there is decided by LocalSongOps.
     */
    private boolean deleteFiles;

    public LocalSongDelLoader(Context context, List<String> songIds,
                              boolean deleteFiles) {
        super(context, true);
        this.songIds = songIds;
        this.deleteFiles = deleteFiles;
        localSongDataSource = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety() throws CoreException {
        DbResult result = localSongDataSource.deleteLocalSongs(songIds, deleteFiles);
        // A null or failed result leaves the holder null, so the LoaderResult wraps null instead
        // of false.
        ResultHolder<Boolean> holder = null;
        if (result != null && result.isSuccess()) {
            holder = ResultHolder.ofData(true);
        }
        return new LoaderResult<>(holder);
    }
}
