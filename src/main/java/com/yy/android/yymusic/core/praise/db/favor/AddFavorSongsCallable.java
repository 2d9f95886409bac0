/*
 * Batch body for AddFavorSongsTask. It upserts each song of the task into the song-book table
 * under book id "-1", reusing the row id when an entry for the same song already exists.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.List;
import java.util.concurrent.Callable;

final class AddFavorSongsCallable implements Callable {
        
    final AddFavorSongsTask task;
    
    final Dao dao;
    
    AddFavorSongsCallable(AddFavorSongsTask task, Dao dao) {
        this.task = task;
        this.dao = dao;
    }
        
    @Override
    public final Object call() throws Exception {
        // The task's raw list is cast to PlaySong; an element of any other type fails with
        // ClassCastException in this loop.
        for (PlaySong song : (List<PlaySong>)task.songs) {
            SongBookSongsInfo originSong = (SongBookSongsInfo) dao.queryBuilder()
                    .where().eq("songId", song.getPlaySongId()).and()
                    .eq("song_book_id", "-1").queryForFirst();
            SongBookSongsInfo songInfoFromSong = new SongBookSongsInfo(song, "-1");
            // Copying the stored id makes createOrUpdate update the existing row instead of
            // inserting a second row for the same song and book.
            if (originSong != null) {
                songInfoFromSong.setId(originSong.getId());
            }

            dao.createOrUpdate(songInfoFromSong);
        }
        return null;
    }
}
