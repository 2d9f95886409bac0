/*
 * Search-package section holding a LyricVo list, plus the template, chunk id and has-more flag
 * inherited from SectionVo.
 */
package com.yy.ent.whistle.api.vo.section.search;

import com.yy.ent.whistle.api.vo.base.LyricVo;
import com.yy.ent.whistle.api.vo.section.SectionVo;

import java.util.List;

public class LyricSearchSectionVo extends SectionVo {
    private List<LyricVo> lyricList;

    public List<LyricVo> getLyricList() {
        return lyricList;
    }

    public void setLyricList(List<LyricVo> lyricList) {
        this.lyricList = lyricList;
    }
}
