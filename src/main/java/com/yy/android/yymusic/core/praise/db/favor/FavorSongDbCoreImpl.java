/*
 * Song-book and favor-song store backed by the private mine database. Each public method builds a
 * task, sends EventBus change notices, then runs the task through getExecResult and returns its
 * DbResult, so the notices go out before the task runs. The static helpers take a song-book DAO
 * and match rows on songId and song_book_id. Favor songs are stored in the song book whose id is
 * "-1".
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.sql.SQLException;
import java.util.List;

public class FavorSongDbCoreImpl extends BaseMineDB implements FavorSongDbCore {

    /**
     * 从歌单中删除歌曲
     */
    static int deleteSong(Dao dao, SongBookSongsInfo song) throws SQLException {
        // Deletes every row that matches both the song id and the book id of the given entry; the
        // return value is the number of rows removed.
        DeleteBuilder builder = dao.deleteBuilder();
        builder.where().eq("songId", song.getSongId()).and().eq("song_book_id", song.getSongBookId());
        return builder.delete();
    }

    /**
     * 添加或更新歌单中的歌曲
     */
    static boolean saveSong(Dao dao, PlaySong song, String songBookId) throws SQLException {
        // Looks for an existing row with the same song and book so that its id can be reused.
        SongBookSongsInfo originSong = (SongBookSongsInfo) dao.queryBuilder().where().eq("songId", song.getPlaySongId()).and()
                .eq("song_book_id", songBookId).queryForFirst();
        SongBookSongsInfo songInfoFromSong = new SongBookSongsInfo(song, songBookId);
        // Carrying over the id makes createOrUpdate update that row; without it a second row for
        // the same song would be inserted.
        if (originSong != null) {
            songInfoFromSong.setId(originSong.getId());
        }
        dao.createOrUpdate(songInfoFromSong);
        // Always returns true; SQL failures leave as a thrown SQLException instead.
        return true;
    }

    /**
     * 歌单中是否已有该歌曲
     */
    static boolean containsSong(Dao dao, PlaySong song, String songBookId) throws SQLException {
        boolean exists = false;
        // A null song or song id counts as not contained, and no query is run.
        if (song != null && song.getPlaySongId() != null) {
            QueryBuilder builder = dao.queryBuilder();
            builder.where().eq("songId", song.getPlaySongId()).and().eq("song_book_id", songBookId);
            if (builder.queryForFirst() != null) {
                exists = true;
            }
        }
        return exists;
    }

    @Override
    public final DbResult addSongToSongBook(PlaySong song, String songBookId) {
        AddSongTask task = new AddSongTask(this, song, songBookId);
        // The change notice for this book goes out before getExecResult runs the task.
        EventBus.notifyClients(SongBookClient.class, "onChange", songBookId, Boolean.valueOf(false), null);
        return getExecResult(task);
    }

    @Override
    public final DbResult removeSongFromSongBook(PlaySong song, String songBookId) {
        RemoveSongTask task = new RemoveSongTask(this, song, songBookId);
        EventBus.notifyClients(SongBookClient.class, "onChange", songBookId, Boolean.valueOf(false), null);
        return getExecResult(task);
    }

    /**
     * 添加赞歌曲到本地
     */
    public final DbResult addFavorSongs(List<PlaySong> songs) {
        AddFavorSongsTask task = new AddFavorSongsTask(this, songs);
        // A one-song list passes its id to listeners; an empty or multi-song list sends an empty
        // string, so [s1, s2] gives "".
        String songId = (StringUtils.TextChecker.isEmpty(songs) || songs.size() > 1) ? "" : songs.get(0).getPlaySongId();
        // Favor listeners get true for an add, and SongBookClient listeners get a change on book
        // "-1".
        EventBus.notifyClients(FavorSongsClient.class, "onFavorChange", songId, Boolean.valueOf(true), null);
        EventBus.notifyClients(SongBookClient.class, "onChange",
                "-1", Boolean.valueOf(false), null);
        return getExecResult(task);
    }

    /**
     * 移除本地赞歌曲
     */
    public final DbResult removeFavorSongs(List<PlaySong> songs) {
        // Favor listeners are told false here, with the same single-id rule as addFavorSongs,
        // before AddSongsTask runs.
        AddSongsTask task = new AddSongsTask(this, songs);
        String songId = (StringUtils.TextChecker.isEmpty(songs) || songs.size() > 1) ? "" : songs.get(0).getPlaySongId();
        EventBus.notifyClients(FavorSongsClient.class, "onFavorChange", songId, false, null);
        EventBus.notifyClients(SongBookClient.class, "onChange",
                "-1", Boolean.valueOf(false), null);
        return getExecResult(task);
    }

    public final DbResult removeSongs(List<PlaySong> songs) {
        // Runs FindUnpraisedSongsTask on the list and returns its result directly; no notices are
        // sent.
        return this.getExecResult(new FindUnpraisedSongsTask(this, songs));
    }

	@Override
	protected boolean isPrivateDB() {
		return true;
	}

}
