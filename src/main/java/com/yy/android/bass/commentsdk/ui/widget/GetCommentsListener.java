package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.ui.comment.loader.CommentsPageListener;

/**
 * 拉取评论
 * @see CommentsPageListener
 * 
 */
final class GetCommentsListener implements CommentsPageListener {
	
	final CommentView commentView;

	GetCommentsListener(CommentView commentView) {
		this.commentView = commentView;
	}
	
	@Override
	public final void onPageChanged(int state) {
		// 为首页时为Loading状态，反之加载更多数据不展示Loading
		if (state == 1) {
			// Only the first page shows loading. Loading more pages does not.
			commentView.showLoading(LoadingType.LOADING_DATA); 
		}
	}

	@Override
	public final void onPageResult(CommentResult result, CommentListState commentData) {
		// 隐藏加载状态
		commentView.hideProgress();
		// The page load ends before any result is handled, even a failed one, so scrolling may
		// request the next page again.
		commentView.loading = false;
		
		if (result.isSuccess()) {
			// Position 1 marks the first page. page is updated only after a successful load, so a
			// failed load keeps the last good page.
			commentView.showComments(commentData.getPrimaryList(), commentData.getSecondaryList(), commentData.getPosition() == 1, 
					commentData.getCommentMap(), commentData.getLocalOnly());

			// 翻页成功才更新页码为正确数据
			commentView.page = commentData.getPosition();
		} else if (commentView.callback != null) {
			// The error view and the host callback appear only when a host callback is set.
			commentView.showLoadFailed();
			commentView.callback.onGetCommentsCallback(result);
		}
	}
	
}
