/*
 * Background task that removes one local song by id through LocalSongManager.removeLocalSong with
 * events turned on, and stores the returned Boolean in the task result.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

final class LocalSongRemoveTask extends SilentDbTask {

    final LocalSongManager manager;
    final String songId;
    final boolean notify;
    final com.yy.android.bass.loader.LoaderObserver listener;

    LocalSongRemoveTask(LocalSongManager manager,String songId) {
        this.manager = manager;
        this.songId = songId;
        // Always true here, so a single removal takes the hard-delete path that also drops the
        // matching download record, never the soft-delete path.
        notify = true;
        this.listener = null;
    }

    @Override
    public void run() throws Exception {
        Dao<LocalSongInfo, String> localDao =
            manager.getDao(LocalSongInfo.class);

        Dao<DownloadSongInfo, String> downloadDao =
            manager.getDao(DownloadSongInfo.class);

        result.data = LocalSongManager.removeLocalSong(
            localDao, downloadDao, songId, notify, listener, true);
    }

}
