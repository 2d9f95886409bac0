package com.yy.android.yymusic.core.discovery.daily.model;

/**
 * The topic card of the music daily: the topic's title, brief and cover, and the group it was
 * posted in. The card shows the brief as subtitle and the group name as info.
 */
public final class DailyTopic {
    private String id;
    private String title;
    private String brief;
    private String cover;
    private String groupId;
    private String groupName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCoverUrl() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getInfo() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
