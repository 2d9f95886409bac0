/*
 * Turns comment and login events into intents and sends them through LocalBroadcastManager, so
 * they stay within the app process and reach CommentBroadcastReceiver, which unpacks them with the
 * same key and action constants. The enum singleton holds one application Context, set by init,
 * that every send method depends on, so init must run before any broadcast call. Each method
 * builds a fresh intent per event.
 */
package com.yy.android.bass.commentsdk.core.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;

public enum BroadcastSender {

	INSTANCE;

	private Context mContext;

	public final void init(Context context) {
		// The application context is stored and passed to LocalBroadcastManager on every send.
		this.mContext = context.getApplicationContext();
	}

	/**
	 * atFirst is carried as a boolean extra and handed unchanged to
	 * AddCommentListener.onAddComment; the comment must be Serializable because the receiver reads
	 * it back with getSerializable.
	 */
	public final void broadcastAddComment(String appId, CommentViewVo comment, String topicId, boolean atFirst) {
		Intent intent = new Intent(CommentBroadcastReceiver.ACTION_ADD);
		intent.putExtra(CommentBroadcastReceiver.KEY_APP_ID, appId);
		intent.putExtra(CommentBroadcastReceiver.KEY_COMMENT, comment);
		intent.putExtra(CommentBroadcastReceiver.KEY_TOPIC_ID, topicId);
		intent.putExtra(CommentBroadcastReceiver.KEY_LOCATION_FIRST, atFirst);

		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	public final void broadcastUpdateComment(String appId, String commentId, String topicId) {
		Intent intent = new Intent(CommentBroadcastReceiver.ACTION_UPDATE);
		intent.putExtra(CommentBroadcastReceiver.KEY_APP_ID, appId);
		intent.putExtra(CommentBroadcastReceiver.KEY_COMMENT_ID, commentId);
		intent.putExtra(CommentBroadcastReceiver.KEY_TOPIC_ID, topicId);

		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	public final void broadcastDelComment(String appId, String commentId, String topicId) {
		Intent intent = new Intent(CommentBroadcastReceiver.ACTION_DELETE);
		intent.putExtra(CommentBroadcastReceiver.KEY_APP_ID, appId);
		intent.putExtra(CommentBroadcastReceiver.KEY_COMMENT_ID, commentId);
		intent.putExtra(CommentBroadcastReceiver.KEY_TOPIC_ID, topicId);

		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	public final void broadcastLogin(String userId) {
		Intent intent = new Intent(CommentBroadcastReceiver.ACTION_LOGIN);
		intent.putExtra(CommentBroadcastReceiver.KEY_USER_ID, userId);
		intent.putExtra(CommentBroadcastReceiver.KEY_IS_LOGIN, true);

		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	/**
	 * Logout reuses ACTION_LOGIN with KEY_IS_LOGIN false and no user id; the receiver branches on
	 * that flag to call onLogout instead of onLogin.
	 */
	public final void broadcastLogout() {
		Intent intent = new Intent(CommentBroadcastReceiver.ACTION_LOGIN);
		intent.putExtra(CommentBroadcastReceiver.KEY_IS_LOGIN, false);

		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	public final void broadcastThumbComment(String appId, String commentId, boolean upAction) {
		Intent intent = new Intent(CommentBroadcastReceiver.ACTION_THUMB);
		intent.putExtra(CommentBroadcastReceiver.KEY_APP_ID, appId);
		intent.putExtra(CommentBroadcastReceiver.KEY_UP_ACTION, upAction);
		// The comment id travels under KEY_TOPIC_ID, so the receiver passes it as the topicId
		// argument of onThumbChanged.
		intent.putExtra(CommentBroadcastReceiver.KEY_TOPIC_ID, commentId);

		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}
}
