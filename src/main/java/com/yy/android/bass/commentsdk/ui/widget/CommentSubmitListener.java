package com.yy.android.bass.commentsdk.ui.widget;

/**
 * 评论提交回调
 * 
 */
public interface CommentSubmitListener {

	/**
	 * 当点击提交时
	 * 
	 * @param comment 评论内容
	 * @param commentCid 需要回复的评论Cid，如果直接发送则为空字符串
	 */
	void onSubmit(String comment, String commentCid);

}
