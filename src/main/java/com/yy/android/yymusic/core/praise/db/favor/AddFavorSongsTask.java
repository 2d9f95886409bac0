/*
 * Silent database task that stores favor songs. run gets the SongBookSongsInfo DAO from its owner
 * and runs AddFavorSongsCallable inside ORMLite's callBatchTasks, so all upserts go through one
 * batch.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

final class AddFavorSongsTask extends SilentDbTask {
    
    final List songs;
    
    final FavorSongDbCoreImpl owner;
    
    AddFavorSongsTask(FavorSongDbCoreImpl owner, List songs) {
        this.owner = owner;
        this.songs = songs;
    }
    
    @Override
    public final void run() throws Exception {
        Dao<SongBookSongsInfo, String> dao = owner.getDao(SongBookSongsInfo.class);
        dao.callBatchTasks(new AddFavorSongsCallable(this, dao));

        // The result is the size of the input list, not the number of rows changed.
        result.data = songs.size();
    }
}
