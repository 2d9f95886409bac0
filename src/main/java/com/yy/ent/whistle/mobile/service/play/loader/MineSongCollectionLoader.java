/*
 * Reads songs with getAvailableLocalSongs from the LocalSongManager database, without reading the
 * playlist info, and returns that list as is.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.List;

public final class MineSongCollectionLoader extends BaseLoader2 {

    public MineSongCollectionLoader(PlayListInfo playListInfo, String playSource) {
        super(playListInfo, playSource);
    }

    @Override
    public final List<PlaySong> load() {
        List<PlaySong> songInfos = null;
        LocalSongOps mineSongDbOps = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
        DbResult<List<PlaySong>> result = mineSongDbOps.getAvailableLocalSongs();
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
