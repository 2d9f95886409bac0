package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.List;
import java.util.concurrent.Callable;

final class AddSongsBatchCallable implements Callable {
    final Dao dao;
    final AddSongsTask task;

    AddSongsBatchCallable(AddSongsTask task, Dao dao) {
        this.task = task;
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        for (PlaySong playSong : (List<PlaySong>) task.songs) {
            // Every song is removed from song book id "-1", the same id FindUnpraisedSongsTask
            // checks against. The call returns null because no value is needed.
            FavorSongDbCoreImpl.deleteSong(dao, new SongBookSongsInfo(playSong, "-1"));
        }
        return null;
    }

}
