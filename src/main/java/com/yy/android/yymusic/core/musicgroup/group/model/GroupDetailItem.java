/*
 * Plain holder with no logic: each setter stores its argument as given and each getter returns it
 * unchanged, only under a different name. Nothing is checked, so any field may be null, zero or
 * false until its setter runs.
 */
package com.yy.android.yymusic.core.musicgroup.group.model;

import com.yy.android.yymusic.api.vo.base.ThumbnailVo;

import java.util.List;

/**
 * A row of a group's topic or song book list. The row shows the time as subtitle, the brief as
 * description and the thumbnails as photos; the statistics variant shows the author, the comment
 * count and, for essence subjects, a badge.
 */
public class GroupDetailItem {
    private String id;
    private GroupSubjectType type;
    private String title;
    private String cover;
    private String brief;
    private String time;
    private String authorNick;
    private String avatar;
    private int commentCount;
    private List<ThumbnailVo> thumbnails;
    private boolean top;
    private boolean cream;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Read as getSubjectType but written through setType; both use the same field, which stays
     * null until set.
     */
    public GroupSubjectType getSubjectType() {
        return type;
    }

    public void setType(GroupSubjectType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getSubtitle() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return authorNick;
    }

    public void setAuthorNick(String authorNick) {
        this.authorNick = authorNick;
    }

    public String getUserAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The comment count is stored as an int and widened to long here, so a count of 42 set through
     * setCommentCount reads back as 42L and never goes beyond the int range.
     */
    public long getCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Returns the same list reference that setThumbnails stored, so a change made through either
     * one reaches the same list.
     */
    public List<ThumbnailVo> getPhotos() {
        return thumbnails;
    }

    public void setThumbnails(List<ThumbnailVo> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * The badge flag is the cream field alone. setCream(true) makes this return true whatever the
     * subject type is.
     */
    public boolean hasBadge() {
        return cream;
    }

    public void setCream(boolean cream) {
        this.cream = cream;
    }
}
