/*
 * Database task that stores one song under a given song book id through the song-book-songs DAO,
 * then marks the task result true.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

final class AddSongTask extends SilentDbTask {
    final PlaySong song;
    final String songBookId;
    final FavorSongDbCoreImpl helper;

    AddSongTask(FavorSongDbCoreImpl favorSongDbCoreImpl, PlaySong playSong, String songBookId) {
        this.helper = favorSongDbCoreImpl;
        this.song = playSong;
        this.songBookId = songBookId;
    }

    @Override
    public final void run() throws Exception{

        Dao dao = helper.getDao(SongBookSongsInfo.class);
        FavorSongDbCoreImpl.saveSong(dao, this.song, this.songBookId);
        // Reached only when saveSong returns without throwing, so true means the write call
        // completed; an exception skips this line.
        result.data = true;
    }

}
