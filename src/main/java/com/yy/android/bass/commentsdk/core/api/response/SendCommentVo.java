/*
 * Serializable payload of a send-comment response: the comment as stored plus a map from String
 * keys to CommentVo values, both plain fields with getters and setters. Nothing here fills or
 * checks them, so either may be null.
 */
package com.yy.android.bass.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;

import java.io.Serializable;
import java.util.Map;

public class SendCommentVo implements Serializable {

        /**
         * 实际添加成功的评论值
         */
        private CommentVo comment;

        /**
         * 回复
         */
        private Map<String,CommentVo> replyTo;

        public CommentVo getComment() {
            return comment;
        }

        public void setComment(CommentVo comment) {
            this.comment = comment;
        }

    public Map<String, CommentVo> getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(Map<String, CommentVo> replyTo) {
        this.replyTo = replyTo;
    }
}
