/*
 * Rewrites the local URI of every stored song-book song in one batch. The task loads all
 * SongBookSongsInfo rows and stops if the empty check reports none. Otherwise it hands them to
 * UpdateLocalUrisTask, which runs inside the DAO's callBatchTasks.
 */
package com.yy.android.yymusic.core.mine.songbook.db.ops;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

final class NormalizeUrisTask extends SilentDbTask {

    final SongBookDbImpl owner;

    NormalizeUrisTask(SongBookDbImpl owner) {
        this.owner = owner;

    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookSongsInfo, ?> helper = owner.getDao(SongBookSongsInfo.class);
        List<SongBookSongsInfo> songs = helper.queryForAll();
        if (StringUtils.TextChecker.isEmpty(songs)) {
            return;
        }

        helper.callBatchTasks(new UpdateLocalUrisTask(owner, songs, helper));
    }
}
