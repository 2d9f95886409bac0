/*
 * Reads songs with getRecentSongs from the RecentSongDbImpl database, without reading the playlist
 * info, and returns that list as is.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbImpl;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.List;

public final class RecentSongLoader extends BaseLoader2 {

    public RecentSongLoader(PlayListInfo playListInfo, String playSource) {
        super(playListInfo, playSource);
    }

    @Override
    public final List<PlaySong> load() {
        List<PlaySong> songInfos = null;
        RecentSongDbApi mineSongDbOps = (RecentSongDbApi) DbManager.getInstance(RecentSongDbImpl.class);
        DbResult<List<PlaySong>> result = mineSongDbOps.getRecentSongs();
        // Null, failed or data-less results all give null; a successful empty query is returned as
        // an empty list.
        if (result != null && result.isSuccess() && result.data != null) {
            List<PlaySong> list = result.data;
            // The returned list is the result's own list object.
            songInfos = list;
        }
        return songInfos;
    }
}
