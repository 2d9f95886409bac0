/*
 * Holds a SongbookVo list with SectionVo's shared fields. SongBookSegmentVo uses this one type for
 * all three of its sections.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.android.yymusic.api.vo.base.SongbookVo;

import java.util.List;

public class SongbookSectionVo extends SectionVo {
    private List<SongbookVo> songbookList;
    
    public List<SongbookVo> getSongbookList() {
        return songbookList;
    }
    
    public void setSongbookList(List<SongbookVo> songbookList) {
        this.songbookList = songbookList;
    }
}
