/*
 * Pairs an album with the status of each of its songs. Both are set once in the constructor and
 * returned as given, so the caller's list is stored, not copied.
 */
package com.yy.android.yymusic.core.album.model;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.api.vo.base.AlbumVo;

import java.util.List;

/**
 * An album with the status of each of its songs.
 */
public class AlbumStatusData {
    private final AlbumVo albumVo;
    private final List<SongStatus> songs;

    public AlbumStatusData(AlbumVo albumVo, List<SongStatus> songs) {
        this.albumVo = albumVo;
        this.songs = songs;
    }

    public AlbumVo getAlbumVo() {
        return albumVo;
    }

    public List<SongStatus> getSongs() {
        return songs;
    }
}
