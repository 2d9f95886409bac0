/*
 * Holds a LeaderboardVo list. OfficalBoardSectionVo has the same shape, and LeaderboardSegmentVo
 * keeps one of each in separate fields.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.ent.whistle.api.vo.base.LeaderboardVo;

import java.util.List;

public class GlobalMediaBoardSectionVo extends SectionVo {
    private List<LeaderboardVo> leaderboardList;
    public List<LeaderboardVo> getLeaderboardList() {
        return leaderboardList;
    }
    public void setLeaderboardList(List<LeaderboardVo> leaderboardList) {
        this.leaderboardList = leaderboardList;
    }
}
