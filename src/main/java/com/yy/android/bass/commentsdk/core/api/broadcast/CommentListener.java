package com.yy.android.bass.commentsdk.core.api.broadcast;

/**
 * 评论广播回调的标记接口。
 */
public interface CommentListener {
}
