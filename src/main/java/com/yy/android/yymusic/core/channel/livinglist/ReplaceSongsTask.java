/*
 * Database task that replaces all songs of the living list. It hands the work to a
 * ReplaceSongsBatch run through the DAO's batch call and then marks its inherited result with
 * true.
 */
package com.yy.android.yymusic.core.channel.livinglist;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

final class ReplaceSongsTask extends SilentDbTask {
    final LivingListCacheImpl owner;
    final long livingListId;
    /**
     * Package-private so ReplaceSongsBatch can read the list id and songs directly.
     */
    final List songs;

    ReplaceSongsTask(LivingListCacheImpl cache, long livingListId, List songs) {
        super();
        this.owner = cache;
        this.livingListId = livingListId;
        this.songs = songs;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = this.owner.getDao(SongBookSongsInfo.class);
        dao.callBatchTasks(new ReplaceSongsBatch(this, dao));
        // Reached only when the batch did not throw, so true means every delete and insert ran.
        this.result.data = Boolean.valueOf(true);
    }
}
