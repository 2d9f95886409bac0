/*
 * Carries one page of comments: the regular and hot comment lists, a more flag, two String-keyed
 * maps holding CommentVo and Long values, and a total count for each list. Every field is read and
 * written through a plain getter and setter, with no checks or copying.
 */
package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.android.yymusic.api.vo.base.CommentVo;

import java.util.List;
import java.util.Map;

public class HotCommentPageVo {

    private List<CommentVo> comments;
    private List<CommentVo> hotComments;
    /**
     * False until setMore(true) is called; isMore is the getter.
     */
    private boolean         more;
    private Map<String, CommentVo> replyTo;
    private Map<String, Long>      ups;
    /**
     * Both totals default to 0 and are set separately from the lists, so they need not equal
     * comments.size() or hotComments.size().
     */
    private int             totalCount;
    private int             totalHotCount;

    public List<CommentVo> getComments() {
        return comments;
    }

    public List<CommentVo> getHotComments() {
        return hotComments;
    }

    public Map<String, CommentVo> getReplyTo() {
        return replyTo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalHotCount() {
        return totalHotCount;
    }

    public Map<String, Long> getUps() {
        return ups;
    }

    public boolean isMore() {
        return more;
    }

    public void setComments(List<CommentVo> comments) {
        this.comments = comments;
    }

    public void setHotComments(List<CommentVo> hotComments) {
        this.hotComments = hotComments;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setReplyTo(Map<String, CommentVo> replyTo) {
        this.replyTo = replyTo;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalHotCount(int totalHotCount) {
        this.totalHotCount = totalHotCount;
    }

    public void setUps(Map<String, Long> ups) {
        this.ups = ups;
    }

}
