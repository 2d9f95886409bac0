/*
 * Implements the recent-song database operations. Each public method wraps a small task object in
 * getExecResult, and the tasks call the static helpers here with the RecentlySongInfo dao. The
 * helpers hold the actual queries and deletions, so single tasks and batch bodies share one code
 * path and differ mainly in whether they send change events.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.song.client.RecentlySongClient;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

import java.sql.SQLException;
import java.util.List;

public class RecentSongDbImpl extends BaseMineDB implements RecentSongDbApi {

    /**
     * Deletes every row whose songId column equals songId. With notify set, it then sends
     * RecentlySongClient onChange with that id and the callback. A null songId skips both steps,
     * and the method returns true in every case that returns normally.
     */
    static Boolean deleteRecentSongRecord(Dao<RecentlySongInfo, String> dao,
            String songId, LoaderObserver callback, boolean notify)
            throws SQLException {
        if (songId != null) {
            DeleteBuilder<RecentlySongInfo, String> builder = dao
                    .deleteBuilder();
            builder.where().eq("songId", songId);
            builder.delete();
            if (notify) {
                EventBus.notifyClients(RecentlySongClient.class,
                        "onChange", songId, callback);
            }
        }
        return true;
    }

    static void refreshRecentSongUris(RecentSongDbImpl owner,
            Dao<RecentlySongInfo, String> dao) throws Exception {
        List<RecentlySongInfo> recentSongInfos = dao.queryForAll();
        // No rows means no batch is started.
        if (TextChecker.isEmpty(recentSongInfos))
            return;
        dao.callBatchTasks(new RecentSongUriUpdater(owner, recentSongInfos, dao));
    }

    /**
     * Counts by loading the whole ordered list rather than running a count query. For example,
     * three stored rows give 3, and a null list gives 0.
     */
    static Integer countRecentSongRecords(Dao<RecentlySongInfo, String> dao)
            throws SQLException {
        List<RecentlySongInfo> recentSongInfos = queryRecentSongs(dao);
        return recentSongInfos == null ? 0 : recentSongInfos.size();
    }

    static List<RecentlySongInfo> queryRecentSongs(
            Dao<RecentlySongInfo, String> dao) throws SQLException {
        QueryBuilder<RecentlySongInfo, String> qb = dao.queryBuilder();
        // false makes the order descending, so the most recently updated song comes first.
        qb.orderBy("last_update_time", false);
        return dao.query(qb.prepare());
    }

    /**
     * Each public method builds a fresh task bound to this instance and returns what getExecResult
     * reports for it.
     */
    @Override
    public final DbResult getRecentSongs() {
        return getExecResult(new QueryAllRecentSongsTask(this));
    }

    @Override
    public final DbResult countRecentSongs() {
        return getExecResult(new CountRecentSongsTask(this));
    }

    @Override
    public final DbResult deleteRecentSong(String songId) {
        return getExecResult(new DeleteRecentSongTask(this, songId));
    }

    @Override
    public final DbResult deleteRecentSongs(List<String> songIds) {
        return getExecResult(new DeleteRecentSongsTask(this, songIds));
    }

    @Override
    public final DbResult clearRecentSongs() {
        return getExecResult(new ClearRecentSongsTask(this));
    }
}
