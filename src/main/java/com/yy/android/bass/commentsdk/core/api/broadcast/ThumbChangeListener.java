/*
 * Callback for ACTION_THUMB; isUp is the upAction flag from the sender.
 */
package com.yy.android.bass.commentsdk.core.api.broadcast;

public interface ThumbChangeListener extends CommentListener {
	void onThumbChanged(String appId, String topicId, boolean isUp);
}
