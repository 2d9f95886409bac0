package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

final class AddSongsTask extends SilentDbTask {
    final List songs;
    final FavorSongDbCoreImpl helper;

    AddSongsTask(FavorSongDbCoreImpl helper, List songs) {
        super();
        this.helper = helper;
        this.songs = songs;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = this.helper.getDao(SongBookSongsInfo.class);
        // All deletes run inside one batch call. The count reported is the input list size, not
        // the rows written.
        dao.callBatchTasks(new AddSongsBatchCallable(this, dao));
        result.data = songs.size();
    }
}
