/*
 * Handles a thumb-up request result. Success updates the item's favor state and count, a
 * duplicate-thumb failure marks the item thumbed, and any other failure redraws the list from its
 * data.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.exception.ThumbDupliException;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbListener;
import com.yy.android.bass.util.log.Logger2;

/**
 * 请求更新点赞的回调
 * @see ThumbListener
 * 
 */
final class ThumbActionListener implements ThumbListener {

	final CommentView commentView;

	ThumbActionListener(CommentView commentView) {
		this.commentView = commentView;
	}
	
	@Override
	public final void onThumbResult(CommentResult result, String replyId,
			boolean isFavor, long favorCount) {
		if (! result.isSuccess()) {
			// 是否为重复点赞
			if (result.getException() instanceof ThumbDupliException) {
				commentView.markThumbed(replyId);
			} else {
				// 还原之前点赞状态
				Logger2.info("点赞：", "回置");
				commentView.adapter.notifyDataSetChanged();
			}
			// Failures stop here, so the list's favor state is not updated from this result.
			return;
		}
		
		// 更新列表点赞
		commentView.updateFavorState(replyId, isFavor, favorCount);
	}

}
