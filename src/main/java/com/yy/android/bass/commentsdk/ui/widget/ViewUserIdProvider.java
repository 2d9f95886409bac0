/*
 * Answers getUserId by delegating to the CommentViewHost given at construction, so each call asks
 * the host again.
 */
package com.yy.android.bass.commentsdk.ui.widget;

/**
 * 列表获取UserId的逻辑
 * @see UserIdProvider
 * 
 */
final class ViewUserIdProvider implements UserIdProvider {

	final CommentView commentView;
	final CommentViewHost host;

	ViewUserIdProvider(CommentView commentView, CommentViewHost host) {
		this.commentView = commentView;
		this.host = host;
	}
	
	@Override
	public final String getUserId() {
		return host.getUserId();
	}
	
}
