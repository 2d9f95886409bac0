/*
 * Applies the user's personal thumb-up states to CommentView when the query succeeds; a failed
 * result is dropped without touching the list.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbPersonalListener;

/**
 * 更新点赞返回结果的回调
 * @see ThumbPersonalListener
 * 
 */
final class ThumbUpListener implements ThumbPersonalListener {

	final CommentView commentView;

	ThumbUpListener(CommentView commentView) {
		this.commentView = commentView;
	}

	@Override
	public final void onThumbPersonalResult(CommentResult result, UserThumbUpVo upsVo) {
		if (! result.isSuccess()) {
			return;
		}

		commentView.updateThumbStates(upsVo);
	}
	
}
