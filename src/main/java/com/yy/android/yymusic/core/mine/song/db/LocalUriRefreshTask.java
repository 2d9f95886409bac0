/*
 * Background task that refreshes the stored local URI of local song records by passing the local
 * DAO to LocalSongManager.updateLocalUris. It sets no result data.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

final class LocalUriRefreshTask extends SilentDbTask {

    final LocalSongManager manager;

    LocalUriRefreshTask(LocalSongManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() throws Exception {
        final Dao<LocalSongInfo, String> localDao =
            manager.getDao(LocalSongInfo.class);
        LocalSongManager.updateLocalUris(manager, localDao);
    }


}
