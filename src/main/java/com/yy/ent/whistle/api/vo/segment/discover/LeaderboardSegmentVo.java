/*
 * Extends SegmentVo with two leaderboard sections of identical shape, officalSec and globalSec.
 * They are kept as separate typed fields so each can be read directly.
 */
package com.yy.ent.whistle.api.vo.segment.discover;

import com.yy.ent.whistle.api.vo.section.GlobalMediaBoardSectionVo;
import com.yy.ent.whistle.api.vo.section.OfficalBoardSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class LeaderboardSegmentVo extends SegmentVo {
    /**
     * Both fields stay null until set, since no constructor fills them.
     */
    private OfficalBoardSectionVo officalSec;
    private GlobalMediaBoardSectionVo globalSec;
    public OfficalBoardSectionVo getOfficalSec() {
        return officalSec;
    }
    public GlobalMediaBoardSectionVo getGlobalSec() {
        return globalSec;
    }
    public void setOfficalSec(OfficalBoardSectionVo officalSec) {
        this.officalSec = officalSec;
    }
    public void setGlobalSec(GlobalMediaBoardSectionVo globalSec) {
        this.globalSec = globalSec;
    }
}
