/*
 * Forwards list item events to CommentView: item clicks and thumb clicks pass straight through,
 * and isFavorEnabled asks the host whether thumbs are allowed.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemCallback;

/**
 * 列表底层组件View回调
 * @see CommentItemCallback
 * 
 */
final class CommentListListener implements CommentItemCallback {
	
	final CommentView commentView;

	CommentListListener(CommentView commentView) {
		this.commentView = commentView;
	}
	
	@Override
	public final void onCommentClick(CommentViewVo commentVo) {
		commentView.onItemClick(commentVo);
	}

	@Override
	public final void onFavorClick(CommentViewVo commentVo, boolean isUp) {
		commentView.thumbUpComment(commentVo, isUp);
	}

	@Override
	public final boolean isFavorEnabled() {
		// With no host callback set, thumbs stay enabled; otherwise the host's prepareEnvResult
		// decides.
		if (commentView.callback != null) {
			return commentView.callback.prepareEnvResult();
		}
		return true;
	}
	
}
