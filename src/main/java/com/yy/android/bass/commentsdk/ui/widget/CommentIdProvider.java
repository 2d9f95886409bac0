package com.yy.android.bass.commentsdk.ui.widget;

/**
 * 评论id提供者
 * 
 */
public interface CommentIdProvider {

	/**
	 * 获取评论的唯一key
	 * 
	 * @return 评论Cid
	 */
	String getCommentId();

}
