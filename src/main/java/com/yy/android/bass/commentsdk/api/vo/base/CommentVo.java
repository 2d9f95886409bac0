/*
 * Serializable data holder for one comment: its ID, floor, text, time, thumb count, author and the
 * ID of the comment it replies to. Accessors read and write fields with no checks.
 */
package com.yy.android.bass.commentsdk.api.vo.base;

import com.yy.android.yymusic.api.vo.base.UserVo;

import java.io.Serializable;

public class CommentVo implements Serializable {

    /**
     * ID
     */
    private String id;

    /**
     * 楼层
     */
    private long floor;

    /**
     * 内容
     */
    private String content;

    /**
     * 时间
     */
    private Long time;

    /**
     * 点赞数
     */
    private long upCount;

    /**
     * 评论人详情
     */
    private UserVo user;

    /**
     * 被回复的评论id
     */
    private String replyToId;

    public String getContent() {
        return content;
    }

    public long getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public String getReplyToId() {
        return replyToId;
    }

    /**
     * Returns the boxed value unchanged, which may be null.
     */
    public Long getTime() {
        return time;
    }

    public long getUpCount() {
        return upCount;
    }

    public UserVo getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFloor(long floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyToId(String replyToId) {
        this.replyToId = replyToId;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUpCount(long upCount) {
        this.upCount = upCount;
    }

    public void setUser(UserVo user) {
        this.user = user;
    }
}
