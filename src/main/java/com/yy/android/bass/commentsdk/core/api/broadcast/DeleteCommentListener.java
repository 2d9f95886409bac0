/*
 * Callback for ACTION_DELETE, called with the app, topic and comment ids.
 */
package com.yy.android.bass.commentsdk.core.api.broadcast;

public interface DeleteCommentListener extends CommentListener {
	void onDeleteComplete(String appId, String topicId, String commentId);
}
