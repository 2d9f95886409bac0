/*
 * ORMLite row of song_book_songs: the shared song columns plus the id of the book the song belongs
 * to. It is built from a backend SongVo or copied from any PlaySong.
 */
package com.yy.android.yymusic.core.mine.songbook.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

/**
 * A song of a song book. Book "-1" holds the favourite songs.
 */
@DatabaseTable(tableName = "song_book_songs")
public class SongBookSongsInfo extends SongBaseInfo {

    @DatabaseField(columnName = "song_book_id")
    private String songBookId;

    /**
     * No-arg constructor for ORMLite; songBookId is then filled from the column.
     */
    public SongBookSongsInfo() {
    }

    public SongBookSongsInfo(SongVo vo, String songBookId) {
        super(vo);
        this.songBookId = songBookId;
    }

    public SongBookSongsInfo(PlaySong song, String songBookId) {
        super(song);
        this.songBookId = songBookId;
    }

    public String getSongBookId() {
        return songBookId;
    }

    public void setSongBookId(String songBookId) {
        this.songBookId = songBookId;
    }
}
