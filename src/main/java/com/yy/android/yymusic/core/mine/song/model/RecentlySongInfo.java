package com.yy.android.yymusic.core.mine.song.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.android.yymusic.core.play.convert.PlaySong;

/**
 * A recently played song; last_update_time is when it was last played, in milliseconds.
 */
@DatabaseTable(tableName = "recent_songs")
public class RecentlySongInfo extends SongBaseInfo {

    @DatabaseField(columnName = "last_update_time")
    private long lastUpdateTime;

    public RecentlySongInfo() {
    }

    /**
     * The song as played now.
     */
    public RecentlySongInfo(PlaySong song) {
        super(song);
        this.lastUpdateTime = System.currentTimeMillis();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
