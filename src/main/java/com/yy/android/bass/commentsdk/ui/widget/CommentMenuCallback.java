/*
 * Binds one comment's popup menu to CommentView. Each action reads the comment VO captured at
 * construction. Reply and delete use its id, the reply hint uses its nick, copying uses its
 * content, and reporting passes the whole VO.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.ui.dialog.CommentMenuListener;

/**
 * 评论组件弹窗回调，持有被操作的评论VO
 * @see CommentMenuListener
 * 
 */
final class CommentMenuCallback implements CommentMenuListener {
	
	final CommentView commentView;
	final CommentViewVo commentVo;
	
	CommentMenuCallback(CommentView commentView, CommentViewVo commentVo) {
		this.commentView = commentView;
		this.commentVo = commentVo;
	}

	@Override
	public final void onReply() {
		commentView.showReplyInput(commentVo.getCommentId(), commentVo.getNick());
	}

	@Override
	public final void onCopy() {
		commentView.copyComment(commentVo.getContent());
	}

	@Override
	public final void onDelete() {
		commentView.showDeleteConfirm(commentVo.getCommentId());
	}

	@Override
	public final void onReport() {
		commentView.reportComment(commentVo);
	}
	
}
