/*
 * Background task that removes several local songs at once. It fetches the local and download DAOs
 * and runs LocalSongBatchRemoveCallable as one batch. It then sends a single change event with an
 * empty id to local-song clients and another to download clients.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.util.List;

final class LocalSongBatchRemoveTask extends SilentDbTask {

    final LocalSongManager manager;
    final List songIds;
    /**
     * Passed on as isDeleteFile. True deletes the rows and their download records; false only sets
     * the deleted column.
     */
    final boolean notify;
    final com.yy.android.bass.loader.LoaderObserver listener;

    LocalSongBatchRemoveTask(LocalSongManager manager, List songIds,boolean notify) {
        this.manager = manager;
        this.songIds = songIds;
        this.notify = notify;
        listener = null;
    }

    @Override
    public void run() throws Exception {
        Dao<LocalSongInfo, String> localDao = manager.getDao(LocalSongInfo.class);
        Dao<DownloadSongInfo, String> downloadDao = manager.getDao(DownloadSongInfo.class);
        localDao.callBatchTasks(new LocalSongBatchRemoveCallable(this, localDao, downloadDao));
        EventBus.notifyClients(LocalSongClient.class,
            "onLocalSongChange",
            "", listener);
        // Download clients are told even when notify is false and no download row was touched.
        EventBus.notifyClients(DownloadSongClient.class,
            "onChange",
            "", listener);
    }

}
