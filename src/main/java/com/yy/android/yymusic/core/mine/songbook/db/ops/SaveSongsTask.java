/*
 * Upserts a list of song-book songs and then tells listeners the book changed. UpsertSongsTask
 * writes the rows in one DAO batch. Only after that finishes are SbkSongsClient listeners notified
 * with the first song's book id and the caller's observer, and FavorSongsClient listeners too when
 * that id is "-1". An exception from the batch skips both notifications and the success flag.
 */
package com.yy.android.yymusic.core.mine.songbook.db.ops;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.songbook.model.SbkSongsClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

final class SaveSongsTask extends SilentDbTask {

    final SongBookDbImpl owner;
    final List songs;
    final LoaderObserver callback;

    SaveSongsTask(SongBookDbImpl owner, List songs, LoaderObserver observer) {
        this.owner = owner;
        this.songs = songs;
        callback = observer;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookSongsInfo, ?> helper = owner.getDao(SongBookSongsInfo.class);
        DbResult dbResult = result;
        helper.callBatchTasks(new UpsertSongsTask(owner, songs, helper));
        // songId is only filled for a single-song save: with two songs it is "". An empty list
        // gives a null bookId, so SbkSongsClient listeners then receive null.
        String songId = (songs.size() == 1 ? ((SongBookSongsInfo)songs.get(0)).getSongId() : "");
        String bookId = (songs.size() > 0 ? ((SongBookSongsInfo)songs.get(0)).getSongBookId() : null);
        EventBus.notifyClients(SbkSongsClient.class, SbkSongsClient.METHOD_DB_CHANGE, bookId, callback);

        if ("-1".equals(bookId)) {
            EventBus.notifyClients(FavorSongsClient.class, FavorSongsClient.METHOD_DB_CHANGE, songId, true, null);
        }

        dbResult.data = true;
    }
}
