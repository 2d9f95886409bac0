/*
 * Batch body for SaveSongsTask that writes each song without duplicating a book-and-song pair.
 * Entries lacking an object, a book id or a song id are skipped, and the rest are matched against
 * an existing row before createOrUpdate.
 */
package com.yy.android.yymusic.core.mine.songbook.db.ops;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;
import java.util.concurrent.Callable;

final class UpsertSongsTask implements Callable {

    final SongBookDbImpl owner;
    final List songs;
    final Dao dao;

    UpsertSongsTask(SongBookDbImpl owner, List songs, Dao dao) {
        this.owner = owner;
        this.songs = songs;
        this.dao = dao;
    }

    public final Object call() throws Exception {
        for (SongBookSongsInfo i : (List<SongBookSongsInfo>)songs) {
            if (i == null || i.getSongBookId() == null || i.getSongId() == null) {
                continue;
            }

            String songBookId = i.getSongBookId();
            String songId = i.getSongId();
            QueryBuilder<SongBookSongsInfo, ?> builder = dao.queryBuilder();

            Where<SongBookSongsInfo, ?> where = builder.where();
            where.eq("song_book_id", new SelectArg(songBookId)).and().eq(
                    "songId", new SelectArg(songId));
            // Copying the stored row's id onto the incoming object makes createOrUpdate update
            // that row: incoming book "7", song "42" matching row id 5 gets id 5. Without a match
            // the entry keeps its own id. The caller's objects are changed in place.
            SongBookSongsInfo song = builder.queryForFirst();
            if (song != null) {
                i.setId(song.getId());
            }

            dao.createOrUpdate(i);
        }

        return null;
    }

}
