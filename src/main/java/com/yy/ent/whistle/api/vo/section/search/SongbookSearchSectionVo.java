/*
 * Search-package section holding a SongbookVo list. Because it extends SectionVo, it also carries
 * a template, chunk id and has-more flag.
 */
package com.yy.ent.whistle.api.vo.section.search;

import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.ent.whistle.api.vo.section.SectionVo;

import java.util.List;

public class SongbookSearchSectionVo extends SectionVo {
    private List<SongbookVo> songbookList;
    
    public List<SongbookVo> getSongbookList() {
        return songbookList;
    }

    public void setSongbookList(List<SongbookVo> songbookList) {
        this.songbookList = songbookList;
    }
}
