/*
 * Background task that removes one download record by song id through
 * DownloadSongManager.removeSong. It passes true so that method sends its own change events, and
 * it stores the returned Boolean in the task result.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

final class DownloadRemoveTask extends SilentDbTask {

    final DownloadSongManager manager;
    final String songId;
    final com.yy.android.bass.loader.LoaderObserver listener;

    DownloadRemoveTask(DownloadSongManager manager,String songId) {
        this.manager = manager;
        this.songId = songId;
        listener = null;
    }

    @Override
    public void run() throws Exception {
        Dao<DownloadSongInfo, String> downloadDao =
            manager.getDao(DownloadSongInfo.class);

        Dao<LocalSongInfo, String> localDao =
            manager.getDao(LocalSongInfo.class);

        // Holds true even when no record matched the id.
        result.data = DownloadSongManager.removeSong(
            downloadDao, localDao, songId, listener, true);
    }

}
