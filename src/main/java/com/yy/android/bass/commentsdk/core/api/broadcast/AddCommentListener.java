/*
 * Callback receiving the fields that BroadcastSender.broadcastAddComment packs, dispatched by
 * CommentBroadcastReceiver on ACTION_ADD.
 */
package com.yy.android.bass.commentsdk.core.api.broadcast;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;

public interface AddCommentListener extends CommentListener {
	void onAddComment(String appId, CommentViewVo comment, String topicId, boolean atFirst);
}
