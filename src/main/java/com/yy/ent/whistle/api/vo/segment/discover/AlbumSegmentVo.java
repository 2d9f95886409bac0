/*
 * Extends SegmentVo and adds one AlbumSectionVo in defSec, which is set and read through a plain
 * setter and getter.
 */
package com.yy.ent.whistle.api.vo.segment.discover;

import com.yy.ent.whistle.api.vo.section.AlbumSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class AlbumSegmentVo extends SegmentVo {
    private AlbumSectionVo defSec;
    public AlbumSectionVo getDefSec() {
        return defSec;
    }
    public void setDefSec(AlbumSectionVo defSec) {
        this.defSec = defSec;
    }
}
