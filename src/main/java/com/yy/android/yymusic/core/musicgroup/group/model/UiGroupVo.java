/*
 * Plain holder with no logic, filled through setters and read through getters. Every string and
 * list is null, every number zero and every flag false until set.
 */
package com.yy.android.yymusic.core.musicgroup.group.model;

import java.util.List;

/**
 * A group as the group screens show it. type 1 is a group of the user, 0 a recommended one.
 */
public class UiGroupVo {
    private String id;
    private String title;
    private String description;
    private String iconUrl;
    private String menuTitle;
    private String creatorNick;
    /**
     * An unset int is 0, so a group whose type is never set reads as a recommended one, not as one
     * of the user's.
     */
    private int type;
    /**
     * The member count is stored apart from uiMembersVos and nothing ties it to that list's size,
     * so a group of 120 members may carry a shorter member list.
     */
    private int membersSize;
    /**
     * Kept apart from type; nothing here makes joined and type agree.
     */
    private boolean joined;
    private List<GroupMember> uiMembersVos;
    private long time;
    private boolean hasNewDynimic;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getCreatorNick() {
        return creatorNick;
    }

    public void setCreatorNick(String creatorNick) {
        this.creatorNick = creatorNick;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMembersSize() {
        return membersSize;
    }

    public void setMembersSize(int membersSize) {
        this.membersSize = membersSize;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public List<GroupMember> getUiMembersVos() {
        return uiMembersVos;
    }

    public void setUiMembersVos(List<GroupMember> uiMembersVos) {
        this.uiMembersVos = uiMembersVos;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setHasNewDynimic(boolean hasNewDynimic) {
        this.hasNewDynimic = hasNewDynimic;
    }
}
