/*
 * Reads the songs of a stored song book from the local SongBookDb by the playlist id. A missing,
 * failed or data-less result returns null.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.List;

public final class SongbookCollectionLoader extends BaseLoader2 {

    /**
     * Both arguments go to BaseLoader2, which supplies the playListInfo read in load.
     */
    public SongbookCollectionLoader(PlayListInfo playListInfo, String playSource) {
        super(playListInfo, playSource);
    }

    @Override
    public final List<PlaySong> load() {
        SongBookDb sdb = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
        DbResult<List<PlaySong>> ret = sdb.querySongs(playListInfo.getId());
        
        // A successful but empty result is returned as an empty list, not null.
        if (ret != null && ret.isSuccess() && ret.data != null) {
            return ret.data;
        } else {
            return null;
        }
    }
}
