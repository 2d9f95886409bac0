/*
 * Keeps the private local table of SongBookInfo rows through ORMLite. Writes and lookups run in
 * DbTask objects queued with sendCommand, and those tasks call the package-level helpers here with
 * a Dao. A server song-book list arriving through onGetSongBookList is flattened into rows and
 * saved by replacing the whole table. The type query maps a row's section id to a code for
 * MineSongBookTypeClient listeners. Results go out through notifyClients.
 */
package com.yy.android.yymusic.core.mine.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.discover.SongbookSegmentResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.ent.whistle.api.vo.section.SongbookSectionVo;
import com.yy.ent.whistle.api.vo.segment.discover.SongBookSegmentVo;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.songbook.MineSongBookDataChangedClient;
import com.yy.android.yymusic.core.mine.songbook.MineSongBookListClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 这个类是私有db
 */
public class MineSongBookDB extends BaseMineDB implements MineSongBookListClient, SongBookDBClient {

    // =====================================下面为重点覆写===================================

    @Override
    protected boolean isPrivateDB() {
        return true;
    }

    // =================================下面为task所需要的方法以及常用方法===========================

    final void deleteSongBook(Dao<SongBookInfo, String> dao, String songBookId) throws SQLException {
        // A non-null id removes just that row. Null falls through to a DeleteBuilder with no where
        // clause, which deletes every row; SaveSongBookBatchTask relies on this to clear the table
        // before inserting.
        if (songBookId != null) {
            dao.deleteById(songBookId);
        } else {
            DeleteBuilder<SongBookInfo, String> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.delete();
        }
    }

    final void executeCreateOrUpdateSongBook(Dao<SongBookInfo, String> dao, SongBookInfo songBook)
            throws SQLException {
        // A row keyed by null cannot be stored, so it is logged and skipped instead of thrown, and
        // a batch goes on with the remaining song books.
        if (songBook.getSongBookId() == null) {
            Logger2.error(this, "不能保存songbookId为null的对象");
            return;
        }
        dao.createOrUpdate(songBook);
    }

    /**
     * Returns null when the section or its template is null. When the section has no song-book
     * list, it returns an empty list. Otherwise it returns one row per song book; for example, a
     * section of 3 song books yields 3 rows that share one section id.
     */
    private List<SongBookInfo> initSongBookInfoData(SongbookSectionVo song) {
        List<SongBookInfo> data = null;
        if (song != null && song.getTemplate() != null) {
            int sids = 0;
            if (song.getSongbookList() == null) {
                sids = 0;
            } else {
                sids = song.getSongbookList().size();
            }
            data = new ArrayList<SongBookInfo>(sids);
            for (int i = 0; i < sids; i++) {
                SongbookVo songBook = song.getSongbookList().get(i);
                SongBookInfo songbookInfo = new SongBookInfo(songBook);
                // The template title becomes the row's section id, which QuerySongBookTypeTask
                // compares with its two section strings to pick a type code.
                songbookInfo.setSectionId(song.getTemplate().getTitle());
                data.add(songbookInfo);
            }
        }
        return data;
    }

    private List<SongBookInfo> queryAll(Dao<SongBookInfo, String> dao) throws SQLException {
        QueryBuilder<SongBookInfo, String> builder = dao.queryBuilder();
        builder.orderBy("index", false).orderBy(
                "songbookId", false);
        return builder.query();
    }

    final SongBookInfo querySongBookById(Dao<SongBookInfo, String> dao, String songBookId)
            throws SQLException {
        SongBookInfo song = null;
        // A null id returns null without touching the database.
        if (songBookId == null) {
            song = null;
        } else {
            QueryBuilder<SongBookInfo, String> builder = dao.queryBuilder();
            // Matches the songbookId column and takes the first hit, or null when nothing matches.
            builder.where().eq("songbookId", songBookId);
            song = builder.queryForFirst();
        }
        return song;
    }

    private void saveSongBookWithNotify(List<SongBookInfo> songBooks, boolean notify) {
        // Only queues the save; the outcome arrives later in SaveSongBookTask, not when this
        // returns.
        sendCommand(new SaveSongBookTask(this, notify, songBooks));
    }

    final boolean updateWhenDownloaded(Dao<SongBookInfo, String> dao, String songBookId)
            throws Exception {
        return false;
    }

    final boolean updateWhenRemoveDownloaded(Dao<SongBookInfo, String> dao, String songBookId)
            throws Exception {
        return false;
    }

    // ================================对外提供的方法或事件驱动方法========================================
    /**
     * 在onMineDbStateChanged中，来判断保存结束
     */
    public void saveSongBook(List<SongBookInfo> songBooks) {
        saveSongBookWithNotify(songBooks, true);
    }

    public void updateWhenDownloaded(String songBookId) {
        sendCommand(new UpdateDownloadedTask(this, songBookId));
    }

    public void updateWhenRemoveDownloaded(String songBookId) {
        sendCommand(new RemoveDownloadedTask(this, songBookId));
    }

    public void isFavored(String songBookId) {
        // Nothing is returned here; QuerySongBookTypeTask delivers 0, 1 or 2 to
        // MineSongBookTypeClient listeners.
        sendCommand(new QuerySongBookTypeTask(this, songBookId));
    }

    @Override
    public void onGetSongBookList(SongbookSegmentResult result) {
        List<SongBookInfo> datas = new ArrayList<SongBookInfo>();
        // Only a non-null result with code 0 is handled; any other result leaves the stored rows
        // alone and sends no notification.
        if (result != null && result.getCode() == 0) {
            SongBookSegmentVo segmentVo = result.getData();
            if (segmentVo != null) {
                // The my-section rows are added first and the keep-section rows after them, so the
                // saved list keeps that order.
                SongbookSectionVo mySectionVo = segmentVo.getMySec();
                SongbookSectionVo downloadSectionVo = segmentVo.getKeepSec();
                List<SongBookInfo> saveDatas = initSongBookInfoData(mySectionVo);
                List<SongBookInfo> downloadData = initSongBookInfoData(downloadSectionVo);
                if (saveDatas != null && saveDatas.size() > 0) {
                    datas.addAll(saveDatas);
                }
                if (downloadData != null && downloadData.size() > 0) {
                    datas.addAll(downloadData);
                }
            }
            // This also runs when the segment data is null; then an empty list is saved and the
            // batch task just clears the table.
            saveSongBookWithNotify(datas, true);
            // Sent right after the save is handed to sendCommand; SaveSongBookTask reports the
            // save itself separately through onMineDbStateChanged.
            notifyClients(MineSongBookDataChangedClient.class,
                    MineSongBookDataChangedClient.DATA_CHANGE_NOTIFY,
                    MineSongBookDataChangedClient.CHANGE_TYPE_DB_UPDATE);
        }
    }
}
