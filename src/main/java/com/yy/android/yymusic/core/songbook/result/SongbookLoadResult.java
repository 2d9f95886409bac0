package com.yy.android.yymusic.core.songbook.result;

import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A song book with the status of each of its songs.
 */
public class SongbookLoadResult {
    private final SongBookInfo songBookInfo;
    private final List<SongStatus> songStatuses;

    public SongbookLoadResult(SongBookInfo songBookInfo, List<SongStatus> songStatuses) {
        this.songBookInfo = songBookInfo;
        this.songStatuses = songStatuses;
    }

    public SongBookInfo getSongBookInfo() {
        return songBookInfo;
    }

    public List<SongStatus> getSongStatuses() {
        return songStatuses;
    }

    /**
     * The songs of the statuses, in their order; null when there are no statuses. Songs that are
     * not song book songs are left out.
     */
    public List<SongBookSongsInfo> getSongs() {
        if (songStatuses == null) {
            return null;
        }
        List<SongBookSongsInfo> songs = new ArrayList<SongBookSongsInfo>(songStatuses.size());
        for (SongStatus status : songStatuses) {
            SongBaseInfo song = status != null ? status.getSong() : null;
            if (song instanceof SongBookSongsInfo) {
                songs.add((SongBookSongsInfo) song);
            }
        }
        return songs;
    }

    /**
     * 1: created by the user ("mySbk200", or the signed-in user is its creator, as with the user's
     * own living list), 2: kept by the user ("mySbk100"), 0: neither.
     */
    public int getSongBookType() {
        if (songBookInfo == null) {
            return 0;
        }
        if ("mySbk200".equals(songBookInfo.getSectionId()) || (songBookInfo.getUserId() != null
                && UserManager.getInstance().isLogin()
                && songBookInfo.getUserId().equals(UserManager.getInstance().getUserId()))) {
            return 1;
        }
        if ("mySbk100".equals(songBookInfo.getSectionId())) {
            return 2;
        }
        return 0;
    }
}
