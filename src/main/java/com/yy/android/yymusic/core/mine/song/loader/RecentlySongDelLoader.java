/*
 * Deletes a fixed list of song ids from the recent-song store in a background load and reports
 * true on success. The ids are captured at construction, so each loader instance deletes only that
 * list.
 */
package com.yy.android.yymusic.core.mine.song.loader;

import android.content.Context;

import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbImpl;

import java.util.List;

public class RecentlySongDelLoader extends UIResponseAsyncDataLoader<Boolean> {


    private RecentSongDbApi recentlySongDataSource;
    private List<String> songIds;

    public RecentlySongDelLoader(Context context, List<String> songIds) {
        super(context, true);
        recentlySongDataSource = (RecentSongDbApi) DbManager.getInstance(RecentSongDbImpl.class);
        this.songIds = songIds;
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety() throws CoreException {
        // On a null or failed result the holder stays null, so the caller receives a LoaderResult
        // wrapping null rather than false.
        DbResult result = recentlySongDataSource.deleteRecentSongs(songIds);
        ResultHolder<Boolean> holder = null;
        if (result != null && result.isSuccess()) {
             holder = ResultHolder.ofData(true);
        }
        return new LoaderResult<>(holder);
    }
}
