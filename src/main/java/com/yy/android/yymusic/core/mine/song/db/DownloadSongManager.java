/*
 * Download-record side of the song database. Each public operation wraps a task object that
 * getExecResult runs, and the tasks call back into the static helpers here with DAOs taken from
 * this manager. The helpers query and delete by the songId column, count and list records with
 * downloadStatus 0 in descending id order, and rewrite stored local URIs in one batch. removeSong
 * serves both the single and the batch removal paths, which differ only in whether it sends
 * events.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.sql.SQLException;
import java.util.List;

public class DownloadSongManager extends BaseMineDB implements MineSongDbApi {


    @Override
    public final DbResult countRecentSongs() {
        return getExecResult(
            new DownloadCountTask(this));
    }

    @Override
    public final DbResult deleteRecentSong(final String songId) {
        return getExecResult(
            new DownloadRemoveTask(this, songId));
    }

    @Override
    public final DbResult deleteRecentSongs(final List<String> songIds) {
        return getExecResult(
            new DownloadBatchRemoveTask(this, songIds));
    }

    @Override
    public final DbResult getRecentSongs() {
        return getExecResult(
            new DownloadListTask(this));
    }

    @Override
    public final DbResult clearRecentSongs() {
        // Runs the URI refresh task, which rewrites localUri on every download record.
        return getExecResult(
            new DownloadUriRefreshTask(this));
    }

    /**
     * Removes the download record; a finished download also removes its local song record.
     */
    static Boolean removeSong(Dao downloadDao, Dao localDao, String songId,
                              LoaderObserver listener, boolean sendNotification) throws SQLException {
        // Only the first match is read, but the delete below removes every row with this songId,
        // so duplicate rows go together.
        final QueryBuilder builder = downloadDao.queryBuilder();
        builder.where().eq("songId", songId);
        final DownloadSongInfo info = (DownloadSongInfo) builder.queryForFirst();
        if (info != null) {
            final DeleteBuilder deleteBuilder = downloadDao.deleteBuilder();
            deleteBuilder.where().eq("songId", songId);
            deleteBuilder.delete();
            // Status 0 is the same status that queryPendingDownloads selects; only for such a
            // record is the matching local song record removed too.
            if (info != null && info.getDownloadStatus() == 0
                && !StringUtils2.isEmpty(info.getSongId())) {
                final String localSongId = info.getSongId();
                final QueryBuilder localBuilder = localDao.queryBuilder();
                localBuilder.where().eq("songId", localSongId);
                // Local rows are deleted and announced only when one exists, so no local event
                // goes out for a missing local record.
                if ((LocalSongInfo) localBuilder.queryForFirst() != null) {
                    final DeleteBuilder localDeleteBuilder = localDao.deleteBuilder();
                    localDeleteBuilder.where().eq("songId", localSongId);
                    localDeleteBuilder.delete();
                    if (sendNotification) {
                        EventBus.notifyClients(LocalSongClient.class, "onLocalSongChange", localSongId, listener);
                    }
                }
            }
            if (sendNotification) {
                EventBus.notifyClients(DownloadSongClient.class, "onChange", songId, listener);
            }
        }
        // Returns true on every path that does not throw, including when no download record
        // matched.
        return true;
    }

    static Integer countDownloadSongs(Dao dao) throws SQLException {
        final List<DownloadSongInfo> list = queryPendingDownloads(dao);
        // Counts by loading the full list; for example, three rows with status 0 give 3.
        return list == null ? Integer.valueOf(0) : Integer.valueOf(list.size());
    }

    static void updateDownloadUris(DownloadSongManager manager, Dao dao) throws Exception {
        final List list = dao.queryForAll();
        // Runs the updater only when TextChecker.isEmpty rejects the list, so an empty table
        // starts no batch.
        if (!TextChecker.isEmpty(list)) {
            dao.callBatchTasks(new DownloadUriUpdater(manager, list, dao));
        }
    }

    static List<DownloadSongInfo> queryPendingDownloads(Dao<DownloadSongInfo, String> dao)
        throws java.sql.SQLException {

        final QueryBuilder<DownloadSongInfo, String> builder = dao.queryBuilder();
        builder.where().eq("downloadStatus", 0);
        // Descending id puts the highest id first, so ids 5, 7 and 9 come back as 9, 7, 5.
        builder.orderBy("id", false);

        return builder.query();
    }

}
