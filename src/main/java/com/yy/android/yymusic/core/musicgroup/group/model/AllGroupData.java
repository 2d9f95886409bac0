package com.yy.android.yymusic.core.musicgroup.group.model;

import java.util.List;

/**
 * The user's groups and the recommended groups, as one load gives them.
 */
public class AllGroupData {
    private List<UiGroupVo> myGroups;
    private List<UiGroupVo> recommendGroups;

    public List<UiGroupVo> getMyGroups() {
        return myGroups;
    }

    public void setMyGroups(List<UiGroupVo> myGroups) {
        this.myGroups = myGroups;
    }

    public List<UiGroupVo> getRecommendGroups() {
        return recommendGroups;
    }

    public void setRecommendGroups(List<UiGroupVo> recommendGroups) {
        this.recommendGroups = recommendGroups;
    }
}
