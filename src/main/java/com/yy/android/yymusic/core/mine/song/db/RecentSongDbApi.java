/*
 * Component contract implemented by RecentSongDbImpl. Each method returns a DbResult for listing,
 * counting, deleting one or several, or clearing recent songs.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;

import java.util.List;

/**
 * 最近播放歌曲的数据库操作类
 */
public interface RecentSongDbApi extends CoreComponent {

    public DbResult getRecentSongs();

    public DbResult countRecentSongs();

    public DbResult deleteRecentSong(String songId);

    public DbResult deleteRecentSongs(List<String> songIds);

    public DbResult clearRecentSongs();

}
