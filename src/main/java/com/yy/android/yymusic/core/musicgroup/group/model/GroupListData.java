/*
 * Plain holder of four independent lists of UiGroupVo. Nothing here derives joinedGroups or
 * createdGroups from myGroups or keeps them in step, so whoever sets myGroups must also set the
 * split lists. Every list is null until its setter runs, and each getter hands back the very list
 * its setter stored.
 */
package com.yy.android.yymusic.core.musicgroup.group.model;

import java.util.List;

/**
 * What the group screen holds: the user's groups (also split into joined and created) and the
 * recommended groups.
 */
public class GroupListData {
    private List<UiGroupVo> myGroups;
    private List<UiGroupVo> recommendGroups;
    private List<UiGroupVo> joinedGroups;
    private List<UiGroupVo> createdGroups;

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

    public List<UiGroupVo> getJoinedGroups() {
        return joinedGroups;
    }

    public void setJoinedGroups(List<UiGroupVo> joinedGroups) {
        this.joinedGroups = joinedGroups;
    }

    public List<UiGroupVo> getCreatedGroups() {
        return createdGroups;
    }

    public void setCreatedGroups(List<UiGroupVo> createdGroups) {
        this.createdGroups = createdGroups;
    }
}
