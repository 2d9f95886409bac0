/*
 * Callback for ACTION_UPDATE; only the topic id reaches it.
 */
package com.yy.android.bass.commentsdk.core.api.broadcast;

public interface UpdateCommentListener extends CommentListener {
	void onTopicUpdated(String topicId);
}
