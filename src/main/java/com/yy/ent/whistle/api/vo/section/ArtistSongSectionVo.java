package com.yy.ent.whistle.api.vo.section;

import com.yy.android.yymusic.api.vo.base.SongVo;

import java.util.List;

/**
 * The songs of an artist, the section an ArtistSongSegmentVo holds.
 */
public class ArtistSongSectionVo extends SectionVo {
    private List<SongVo> songList;

    public List<SongVo> getSongList() {
        return songList;
    }

    public void setSongList(List<SongVo> songList) {
        this.songList = songList;
    }
}
