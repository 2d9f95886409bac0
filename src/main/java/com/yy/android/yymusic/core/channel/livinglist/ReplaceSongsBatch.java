/*
 * Body of the song replacement, run by ReplaceSongsTask through ORMLite callBatchTasks. It reads
 * the list id and songs straight from the task's package-private fields. It first deletes all song
 * rows of the list, then inserts each usable song tagged with that id.
 */
package com.yy.android.yymusic.core.channel.livinglist;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.Iterator;
import java.util.concurrent.Callable;

final class ReplaceSongsBatch implements Callable {
    private final ReplaceSongsTask task;
    private final Dao dao;

    ReplaceSongsBatch(ReplaceSongsTask task, Dao dao) {
        super();
        this.task = task;
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        DeleteBuilder clearBuilder = this.dao.deleteBuilder();
        clearBuilder.where().eq("song_book_id", new SelectArg(String.valueOf(this.task.livingListId)));
        // Every old song of the list goes first, so an empty input leaves the list with no songs.
        clearBuilder.delete();

        Iterator iterator = this.task.songs.iterator();
        while(true) {
            if(!(iterator.hasNext())) {
                break;
            }
            else {
                SongBookSongsInfo song = (SongBookSongsInfo)iterator.next();
                String songBookId = String.valueOf(this.task.livingListId);
                // String.valueOf never returns null, so in practice only null songs or songs
                // without a song id are skipped, silently.
                if(song == null || song.getSongId() == null || songBookId == null) {
                    continue;
                }

                // drop any existing row for this song before inserting it again
                String songId = song.getSongId();
                // After the full clear, this only removes a copy inserted earlier in this same
                // loop. For input [a, b, a] the rows end as b then a, so one row per songId is
                // kept.
                DeleteBuilder deleteBuilder = this.dao.deleteBuilder();
                deleteBuilder.where().eq("song_book_id", new SelectArg(songBookId)).and().eq("songId", new SelectArg
                        (songId));
                deleteBuilder.delete();
                // The caller's song object is changed so its book id matches the list before it is
                // stored.
                song.setSongBookId(songBookId);
                this.dao.create(song);

            }
        }

        // ReplaceSongsTask ignores this return value.
        return null;
    }
}
