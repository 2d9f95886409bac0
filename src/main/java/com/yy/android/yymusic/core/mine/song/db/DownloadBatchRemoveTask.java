/*
 * Background database task that removes several download records at once. It fetches both DAOs
 * from the manager and runs DownloadBatchRemoveCallable as one batch. It then sends one change
 * event to local-song clients and one to download clients, each with an empty song id.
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

final class DownloadBatchRemoveTask extends SilentDbTask {

    final DownloadSongManager manager;
    final List songIds;
    final com.yy.android.bass.loader.LoaderObserver listener;

    DownloadBatchRemoveTask(DownloadSongManager manager,List songIds) {
        this.manager = manager;
        this.songIds = songIds;
        listener = null;
    }

    @Override
    public void run() throws Exception {
        Dao<LocalSongInfo, String> localDao =
            manager.getDao(LocalSongInfo.class);

        Dao<DownloadSongInfo, String> downloadDao =
            manager.getDao(DownloadSongInfo.class);

        // The callable sends no per-song events, so the two notifications below are the only ones.
        // If the batch throws, they are skipped.
        localDao.callBatchTasks(new DownloadBatchRemoveCallable(this, downloadDao, localDao));
        EventBus.notifyClients(LocalSongClient.class,
            "onLocalSongChange",
            "", listener);
        EventBus.notifyClients(DownloadSongClient.class,
            "onChange",
            "", listener);
    }

}
