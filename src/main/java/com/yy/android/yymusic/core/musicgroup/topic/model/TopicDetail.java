/*
 * Mutable holder for the display fields of one topic. TopicContentLoader fills it through the
 * setters, and views read it through the getters. There is no validation, so any field may stay
 * null when the source lacks it.
 */
package com.yy.android.yymusic.core.musicgroup.topic.model;

import java.util.List;

/**
 * 话题内容信息。
 */
public final class TopicDetail {

    /** 新话题标题。 */
    private String title;
    /** 用户昵称 */
    private String nick;
    /** 用户头像 */
    private String avatar;
    /** 小组名称 */
    private String groupName;
    /** 用户Id */
    private String userId;
    /** 小组Id */
    private String groupId;
    /** 新话题文字内容。 */
    private String text;
    /** 新话题图片集。 */
    private List<TopicImage> images;
    /** 话题时间 */
    private String timeText;

    /**
     * True when the topic carries a tag, as decided by TopicInfo.isTagged; it defaults to false.
     */
    private boolean tagged;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    /**
     * The list is stored by reference without a copy, so later changes to the caller's list show
     * through getImages.
     */
    public final void setImages(List<TopicImage> images) {
        this.images = images;
    }

    public final void setTagged(boolean tagged) {
        this.tagged = tagged;
    }

    /**
     * 获取小组名称
     */
    public final String getGroupName() {
        return groupName;
    }
    /**
     * 设置小组名称
     */
    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 获取话题日期文字内容
     */
    public final String getTimeText() {
        return timeText;
    }
    /**
     * 设置话题日期文字内容
     */
    public final void setTimeText(String timeText) {
        // The loader stores an already formatted relative time here, so no reformatting is needed
        // for display.
        this.timeText = timeText;
    }

    /**
     * 获取话题文字内容
     */
    public final String getText() {
        return text;
    }
    /**
     * 设置话题文字内容
     */
    public final void setText(final String text) {
        // When a topic has several text blocks, the loader calls this once per block, so the last
        // value set wins.
        this.text = text;
    }

    /**
     * 获取话题图片集
     */
    public final List<TopicImage> getImages() {
        return images;
    }

    /**
     * 设置作者id
     */
    public final void setUserId(String userId) {
        // The loader also uses a non-empty userId as the signal to fill the nick.
        this.userId = userId;
    }
    /**
     * 获取作者id
     */
    public final String getUserId() {
        return userId;
    }
    
    /**
     * 设置小组id
     */
    public final void setGroupId(String groupId) {
        // The loader also uses a non-empty groupId as the signal to fill the group name.
        this.groupId = groupId;
    }
    /**
     * 获取小组id
     */
    public final String getGroupId() {
        return groupId;
    }

    /**
     * 设置用户昵称
     */
    public final void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * 获取用户昵称
     */
    public final String getNick() {
        return nick;
    }

    /**
     * 设置用户头像
     */
    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    /**
     * 获取用户头像
     */
    public final String getAvatar() {
        return avatar;
    }
    
    /**
     * Reads the flag set by the loader; it is not derived from other fields.
     */
    public final boolean isTagged() {
        return tagged;
    }
}
