/*
 * Database task that checks each given song against song book id "-1" and returns the play song
 * ids of those found there.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.ArrayList;
import java.util.List;

final class FindUnpraisedSongsTask extends SilentDbTask {
    final List songs;
    final FavorSongDbCoreImpl helper;

    FindUnpraisedSongsTask(FavorSongDbCoreImpl helper, List songs) {
        super();
        this.helper = helper;
        this.songs = songs;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = this.helper.getDao(SongBookSongsInfo.class);
        List unpraisedIds = new ArrayList();
        for (PlaySong playSong : (List<PlaySong>) songs) {
            // A song is collected only when containsSong finds it under "-1"; for songs A, B, C
            // with only B stored there, data becomes a list holding B's id. Input order is kept,
            // and an empty input gives an empty list.
            if (FavorSongDbCoreImpl.containsSong(dao, playSong, "-1")) {
                unpraisedIds.add(playSong.getPlaySongId());
            }
        }
        result.data = unpraisedIds;
    }
}
