/*
 * Drives the delete flow on CommentView: the delete loading state shows when deletion starts and
 * is hidden on the result. On success a toast shows and the comment is removed by its reply id.
 * The host callback, when set, hears every result, failed ones included.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import android.widget.Toast;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.commentsdk.ui.comment.loader.DeleteCommentListener;

/**
 * 删除评论逻辑
 * @see DeleteCommentListener
 * 
 */
final class CommentDeleteCallback implements DeleteCommentListener {
	
	final CommentView commentView;

	CommentDeleteCallback(CommentView commentView) {
		this.commentView = commentView;
	}
	
	@Override
	public final void onDeleteStart() {
		commentView.showLoading(LoadingType.LOADING_DEL);
	}
	
	@Override
	public final void onDeleteResult(CommentResult result, String replyId) {
		commentView.hideProgress();
		
		if (result.isSuccess()) {
			Toast.makeText(commentView.activity, R.string.delete_comment_success, Toast.LENGTH_SHORT).show();
			commentView.removeComment(replyId);
		}

		if (commentView.callback != null) {
			commentView.callback.onDeleteCommentCallback(result, replyId);
		}
	}
	
}
