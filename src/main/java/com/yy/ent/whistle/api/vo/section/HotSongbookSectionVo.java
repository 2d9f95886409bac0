/*
 * Holds a SongbookVo list with SectionVo's shared fields. RecommendSegmentVo stores this type in
 * its songbookSec field.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.android.yymusic.api.vo.base.SongbookVo;

import java.util.List;

public class HotSongbookSectionVo extends SectionVo {
    private List<SongbookVo> songbookList;
    
    public List<SongbookVo> getSongbookList() {
        return songbookList;
    }
    
    public void setSongbookList(List<SongbookVo> songbookList) {
        this.songbookList = songbookList;
    }
}
