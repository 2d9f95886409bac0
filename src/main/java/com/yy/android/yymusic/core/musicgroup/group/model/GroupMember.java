package com.yy.android.yymusic.core.musicgroup.group.model;

/**
 * A member of a group as its member strip shows it.
 */
public class GroupMember {
    private String userId;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
