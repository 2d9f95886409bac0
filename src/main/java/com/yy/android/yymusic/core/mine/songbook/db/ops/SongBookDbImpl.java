/*
 * Implements SongBookDb by wrapping each call in its own task object (NormalizeUrisTask,
 * QuerySongsTask, SaveSongsTask). Each task gets this instance so it can fetch DAOs, and the
 * method returns whatever DbResult the inherited getExecResult produces for that task.
 */
package com.yy.android.yymusic.core.mine.songbook.db.ops;

import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

public class SongBookDbImpl extends BaseMineDB implements SongBookDb {

    @Override
    protected boolean isPrivateDB() {
        // 私有库
        return true;
    }

    @Override
    public final DbResult normalizeLocalUris() {
        return getExecResult(new NormalizeUrisTask(this));
    }

    @Override
    public final DbResult querySongs(String mSongBookId) {
        return getExecResult(new QuerySongsTask(this, mSongBookId));
    }

    @Override
    public final DbResult saveSongs(List<SongBookSongsInfo> mResultNode, LoaderObserver observer) {
        return getExecResult(new SaveSongsTask(this, mResultNode, observer));
    }
}
