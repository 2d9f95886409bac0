/*
 * Backs the local songbook cache. Each public method wraps one task class from this package and
 * returns what getExecResult yields for it. The tasks call back into this class for getDao,
 * notifyClients and the two static helpers. saveSongbookInfo does upserts and findSongbookById
 * does lookups, so writes and lookups by id all key on the songbookId column.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

import java.sql.SQLException;
import java.util.List;

public class SongbookDaoImpl extends BaseMineDB implements SongbookDao{

    @Override
    protected boolean isPrivateDB() {
        return true;
    }

    /**
     * Upserts by songbookId. An existing row has the listed columns overwritten from songbookInfo;
     * otherwise the whole object is created as a new row. Returns false only when songbookInfo or
     * its id is null, and true on both the update and the insert path. An SQLException from either
     * path propagates to the calling task.
     */
    static Boolean saveSongbookInfo(final Dao<SongBookInfo, String> dao, final SongBookInfo songbookInfo) throws SQLException {
        boolean r = false;
        if (songbookInfo != null && songbookInfo.getSongBookId()!=null) {
            SongBookInfo dbSongBookInfo = findSongbookById(dao, songbookInfo.getSongBookId());
            if (dbSongBookInfo != null) {
                UpdateBuilder<SongBookInfo, String> updateBuilder = dao.updateBuilder();
                updateBuilder.updateColumnValue("songCount", songbookInfo.getSongsCount());
                updateBuilder.updateColumnValue("playCount", songbookInfo.getPlayCount());
                updateBuilder.updateColumnValue("index",songbookInfo.getOrder());
                updateBuilder.updateColumnValue("userName", songbookInfo.getUserName());
                updateBuilder.updateColumnValue("tagIds", songbookInfo.getTagIds());
                updateBuilder.updateColumnValue("tagNames", songbookInfo.getTagNames());
                updateBuilder.updateColumnValue("songbookName", songbookInfo.getSongBookName());
                updateBuilder.updateColumnValue("cover", songbookInfo.getCover());
                updateBuilder.updateColumnValue("description", songbookInfo.getDescription());
                updateBuilder.updateColumnValue("open", songbookInfo.isOpened());

                // The type column is overwritten only when the new info carries a non-empty
                // section id, so saving an info without one keeps the row in its current mySbk100
                // or mySbk200 group.
                if (StringUtils2.isNotEmpty(songbookInfo.getSectionId())) {
                    updateBuilder.updateColumnValue("type", songbookInfo.getSectionId());
                }
                // This where clause limits the update to the one songbook; without it every row
                // would be overwritten.
                updateBuilder.where().eq("songbookId", songbookInfo.getSongBookId());
                updateBuilder.update();
            } else {
                dao.create(songbookInfo);
            }
            r = true;
        }
        return r;
    }

    /**
     * Returns the first row whose songbookId equals the argument, or null when queryForFirst finds
     * none.
     */
    static SongBookInfo findSongbookById(final Dao<SongBookInfo, String> dao, final String songbookId) throws SQLException {
        QueryBuilder<SongBookInfo, String> songbookBuilder = dao.queryBuilder();
        songbookBuilder.where().eq("songbookId", songbookId);
        return songbookBuilder.queryForFirst();
    }

    @Override
    public final DbResult queryMySongbooks() {
        return getExecResult(new QueryMySongbooksTask(this));
    }

    @Override
    public final DbResult saveSongbook(final SongBookInfo songBookInfo, final LoaderObserver loaderCallback) {
        return getExecResult(new SaveSongbookTask(this, songBookInfo, loaderCallback));
    }

    @Override
    public final DbResult querySongbookById(final String songbookId) {
        return getExecResult(new QuerySongbookByIdTask(this, songbookId));
    }

    @Override
    public final DbResult replaceSongbooks(List<SongBookInfo> songbooks) {
        return getExecResult(new ReplaceSongbooksTask(this, songbooks));
    }


    @Override
    public final DbResult countSongs() {
        return getExecResult(new CountSongsTask(this));
    }

    @Override
    public final DbResult hasSongbook(String songbookId) {
        return getExecResult(new HasSongbookTask(this, songbookId));
    }

    @Override
    public final DbResult queryUnopenedCreated() {
        return getExecResult(new QueryUnopenedCreatedTask(this));
    }

    @Override
    public final DbResult deleteSongbook(String songbookId) {
        return getExecResult(new DeleteSongbookTask(this, songbookId));
    }

    @Override
    public final DbResult deleteSongbookSilently(String songbookId) {
        return getExecResult(new DeleteSongbookSilentTask(this, songbookId));
    }
}
