/*
 * Database task that inserts or updates one SongBookInfo through SongbookDaoImpl.saveSongbookInfo.
 * When that reports a save, it sends onChange to SongBookClient listeners with the songbook id,
 * its open flag and the caller's LoaderObserver.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 保存一个歌单
 */
final class SaveSongbookTask extends SilentDbTask {
    final SongbookDaoImpl owner;
    final SongBookInfo info;
    final LoaderObserver loaderCallback;

    SaveSongbookTask(final SongbookDaoImpl owner, final SongBookInfo info, final LoaderObserver loaderCallback) {
        this.owner = owner;
        this.info = info;
        this.loaderCallback = loaderCallback;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookInfo, String> dao = owner.getDao(SongBookInfo.class);
        boolean val = SongbookDaoImpl.saveSongbookInfo(dao, info);
        // A null info or null id makes the save return false, which also keeps getSongBookId from
        // being called on a null info.
        if (val){
            owner.notifyClients(SongBookClient.class, "onChange", info.getSongBookId(), info.isOpened(), loaderCallback);
        }
        result.data = val;
    }
}
