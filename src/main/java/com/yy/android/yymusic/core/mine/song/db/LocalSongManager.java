/*
 * Local-song side of the song database. Each public operation hands a task object to
 * getExecResult, and the tasks call the static helpers here with DAOs taken from this manager.
 * Removal either deletes a record together with its download record or sets its deleted column,
 * and the listing helpers use that column to tell available songs from all songs. Single removal
 * sends its own events, while batch removal turns them off and lets the task announce once.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.sql.SQLException;
import java.util.List;

public class LocalSongManager
    extends BaseMineDB
    implements LocalSongOps {


    @Override
    public final DbResult getLocalSongCount() {
        return getExecResult(
            new LocalSongCountTask(this));
    }

    @Override
    public final DbResult deleteLocalSong(String songId) {
        return getExecResult(
            new LocalSongRemoveTask(this, songId));
    }

    @Override
    public final DbResult deleteLocalSongs(List<String> songIds, boolean isDeleteFile) {
        // isDeleteFile travels through the task's notify field into removeLocalSong.
        return getExecResult(
            new LocalSongBatchRemoveTask(this, songIds, isDeleteFile));
    }

    @Override
    public final DbResult getAvailableLocalSongs() {
        return getExecResult(
            new LocalSongAvailableTask(this));
    }

    @Override
    public final DbResult getAllLocalSongs() {
        return getExecResult(
            new LocalSongAllTask(this));
    }

    @Override
    public final DbResult refreshLocalUris() {
        return getExecResult(
            new LocalUriRefreshTask(this));
    }

    /**
     * Deletes the local song record together with its download record, or only marks it
     * as deleted when {@code isDeleteFile} is false.
     */
    static Boolean removeLocalSong(Dao localDao, Dao downloadDao, String songId, boolean isDeleteFile,
                                   LoaderObserver listener, boolean sendNotification) throws SQLException {
        // Only the first matching row is examined. A missing row means nothing changes and no
        // event is sent.
        final QueryBuilder builder = localDao.queryBuilder();
        builder.where().eq("songId", songId);
        final LocalSongInfo info = (LocalSongInfo) builder.queryForFirst();
        if (info != null) {
            // Hard delete: removes every local row with this songId, then every download row with
            // the record's own songId.
            if (isDeleteFile) {
                final DeleteBuilder deleteBuilder = localDao.deleteBuilder();
                deleteBuilder.where().eq("songId", songId);
                deleteBuilder.delete();
                // A blank songId on the record skips the download delete and its event.
                if (info != null && !StringUtils2.isBlank(info.getSongId())) {
                    final String downloadSongId = info.getSongId();
                    final DeleteBuilder downloadDeleteBuilder = downloadDao.deleteBuilder();
                    downloadDeleteBuilder.where().eq("songId", downloadSongId);
                    downloadDeleteBuilder.delete();
                    if (sendNotification) {
                        EventBus.notifyClients(DownloadSongClient.class, "onChange", downloadSongId, listener);
                    }
                }
            } else {
                // Soft delete: the row stays and its download record is untouched, but
                // deleted=true hides it from queryLocalSongs with isAll false and from
                // countLocalSongs.
                final UpdateBuilder updateBuilder = localDao.updateBuilder();
                updateBuilder.where().eq("songId", songId);
                updateBuilder.updateColumnValue("deleted", true);
                updateBuilder.update();
            }
            // Sent on both branches whenever the caller asked for events.
            if (sendNotification) {
                EventBus.notifyClients(LocalSongClient.class, "onLocalSongChange", songId, listener);
            }
        }
        // True whenever no exception is thrown.
        return true;
    }

    static Integer countLocalSongs(Dao dao) throws SQLException {
        final List<LocalSongInfo> list = queryLocalSongs(dao, false);
        // Counts only rows whose deleted column is false; for example, four rows with one
        // soft-deleted give 3.
        return list == null ? Integer.valueOf(0) : Integer.valueOf(list.size());
    }

    static void updateLocalUris(LocalSongManager manager, Dao dao) throws Exception {
        final List list = dao.queryForAll();
        // The batch starts only when TextChecker.isEmpty rejects the list.
        if (!TextChecker.isEmpty(list)) {
            dao.callBatchTasks(new LocalUriUpdater(manager, list, dao));
        }
    }

    static List<LocalSongInfo> queryLocalSongs(Dao<LocalSongInfo, String> dao, boolean isAll)
        throws SQLException {

        final QueryBuilder<LocalSongInfo, String> builder = dao.queryBuilder();

        if (!isAll) {
            // Without this filter the query returns soft-deleted rows as well.
            builder.where().eq("deleted", false);
        }
        // Highest id first, the same order as the download listing.
        builder.orderBy("id", false);

        return builder.query();
    }


}
