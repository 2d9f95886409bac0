/*
 * Holds a LeaderboardVo list with SectionVo's shared fields. LeaderboardSegmentVo stores it as
 * officalSec, beside the global board section.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.ent.whistle.api.vo.base.LeaderboardVo;

import java.util.List;

public class OfficalBoardSectionVo extends SectionVo {
    private List<LeaderboardVo> leaderboardList;
    public List<LeaderboardVo> getLeaderboardList() {
        return leaderboardList;
    }
    public void setLeaderboardList(List<LeaderboardVo> leaderboardList) {
        this.leaderboardList = leaderboardList;
    }
}
