/*
 * Holds one comment: its id, an optional replyToId, the text content, the author as a UserVo and a
 * Long time, all filled only through setters.
 */
package com.yy.ent.whistle.api.vo.base;

public class CommentVo {
    private String id;
    /**
     * This is a free string; nothing checks that it matches another comment's id.
     */
    private String replyToId;
    private String content;
    private UserVo user;
    /**
     * This is boxed, so an unset time is null, and unboxing it throws.
     */
    private Long time;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getReplyToId() {
        return replyToId;
    }

    public Long getTime() {
        return time;
    }

    public UserVo getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setUser(UserVo user) {
        this.user = user;
    }
}
