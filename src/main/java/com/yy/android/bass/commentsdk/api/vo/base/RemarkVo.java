/*
 * Serializable data holder for one remark: its ID, text, time, thumb count and author. Only the
 * thumb count getter alters the stored value.
 */
package com.yy.android.bass.commentsdk.api.vo.base;

import com.yy.android.yymusic.api.vo.base.UserVo;

import java.io.Serializable;

public class RemarkVo implements Serializable {

    /**
     * id
     */
    private String id;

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
    private Integer upCount;

    /**
     * 评论人
     */
    private UserVo user;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public Long getTime() {
        return time;
    }

    public int getUpCount() {
        // Maps a null count to 0 so callers always get an int; for example, a remark with no count
        // reads as 0.
        return upCount == null ? 0 :upCount;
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

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUpCount(Integer upCount) {
        this.upCount = upCount;
    }

    public void setUser(UserVo user) {
        this.user = user;
    }
}
