package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

/**
 * Removes one song from the given song book on the database thread. Success is reported as true
 * once the delete returns without throwing, also when the book did not hold the song.
 */
final class RemoveSongTask extends SilentDbTask {
    final PlaySong song;
    final String songBookId;
    final FavorSongDbCoreImpl helper;

    RemoveSongTask(FavorSongDbCoreImpl favorSongDbCoreImpl, PlaySong playSong, String songBookId) {
        this.helper = favorSongDbCoreImpl;
        this.song = playSong;
        this.songBookId = songBookId;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = helper.getDao(SongBookSongsInfo.class);
        FavorSongDbCoreImpl.deleteSong(dao, new SongBookSongsInfo(this.song, this.songBookId));
        result.data = true;
    }

}
