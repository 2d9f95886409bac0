/*
 * Registers one BroadcastReceiver with LocalBroadcastManager for the five actions BroadcastSender
 * emits, and fans each received intent out to the listeners registered here. Listeners are kept in
 * a lazily created list shared by register, unRegister and the receiver. Registration can happen
 * before or after init, but nothing is delivered until init has registered the receiver, and
 * unInit stops delivery without clearing the list. Dispatch is by listener interface, so one
 * object implementing several listener interfaces receives each matching event type.
 */
package com.yy.android.bass.commentsdk.core.api.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;

import java.util.ArrayList;
import java.util.List;

public enum CommentBroadcastReceiver {

	INSTANCE;

	/**
	 * These extra keys and action strings form the contract with BroadcastSender, which references
	 * the same constants, so changing one here changes both sides.
	 */
	public static final String KEY_APP_ID = "appId";
	public static final String KEY_COMMENT_ID = "commentId";
	public static final String KEY_TOPIC_ID = "topicId";
	public static final String KEY_USER_ID = "userId";
	public static final String KEY_COMMENT = "commentVo";
	public static final String KEY_IS_LOGIN = "isLogin";
	public static final String KEY_LOCATION_FIRST = "atFirst";
	public static final String KEY_UP_ACTION = "upAction";

	public static final String ACTION_ADD = "action.add";
	public static final String ACTION_DELETE = "action.delete";
	public static final String ACTION_UPDATE = "action.update";
	public static final String ACTION_THUMB = "action.thumb";
	public static final String ACTION_LOGIN = "action.login";


	private CommentActionReceiver mReceiver;
	List<CommentListener> mCallbacks;

	public final void init(Context context) {

		// A new receiver object is created per init call; unInit unregisters whichever object was
		// stored last.
		mReceiver = new CommentActionReceiver();

		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_ADD);
		filter.addAction(ACTION_DELETE);
		filter.addAction(ACTION_UPDATE);
		filter.addAction(ACTION_THUMB);
		filter.addAction(ACTION_LOGIN);

		LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, filter);
	}

	public final void unInit(Context context) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
	}

	/**
	 * Duplicates are rejected by List.contains, which compares with equals; register and
	 * unRegister both return this so calls can be chained.
	 */
	public final CommentBroadcastReceiver register(CommentListener listener) {
		if (mCallbacks == null) {
			mCallbacks = new ArrayList<>();
		}
		if (!mCallbacks.contains(listener)) {
			mCallbacks.add(listener);
		}

		return this;
	}

	public final CommentBroadcastReceiver unRegister(CommentListener listener) {
		if (mCallbacks != null && mCallbacks.contains(listener)) {
			mCallbacks.remove(listener);
		}
		return this;
	}

	private final class CommentActionReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {

			// extras is not null-checked; every BroadcastSender method adds at least one extra, so
			// intents coming from it carry a Bundle.
			Bundle extras = intent.getExtras();
			// No listener registered yet
			if (mCallbacks == null) {
				return;
			}
			// Listeners are visited in registration order, and the action matches one of the cases
			// because the filter admits only these five actions.
			switch (intent.getAction()) {
				case ACTION_ADD:
					for (CommentListener listener : mCallbacks) {
						if (listener instanceof AddCommentListener) {
							((AddCommentListener) listener).onAddComment(
									extras.getString(KEY_APP_ID),
									(CommentViewVo) extras.getSerializable(KEY_COMMENT),
									extras.getString(KEY_TOPIC_ID),
									extras.getBoolean(KEY_LOCATION_FIRST));
						}
					}
					break;
				case ACTION_THUMB:
					for (CommentListener listener : mCallbacks) {
						if (listener instanceof ThumbChangeListener) {
							((ThumbChangeListener) listener).onThumbChanged(
									extras.getString(KEY_APP_ID),
									extras.getString(KEY_TOPIC_ID),
									extras.getBoolean(KEY_UP_ACTION));
						}
					}
					break;
				case ACTION_DELETE:
					for (CommentListener listener : mCallbacks) {
						if (listener instanceof DeleteCommentListener) {
							((DeleteCommentListener) listener).onDeleteComplete(
									extras.getString(KEY_APP_ID),
									extras.getString(KEY_TOPIC_ID),
									extras.getString(KEY_COMMENT_ID));
						}
					}
					break;
				case ACTION_UPDATE:
					for (CommentListener listener : mCallbacks) {
						if (listener instanceof UpdateCommentListener) {
							extras.getString(KEY_APP_ID);
							extras.getString(KEY_COMMENT_ID);
							((UpdateCommentListener) listener).onTopicUpdated(
									extras.getString(KEY_TOPIC_ID));
						}
					}
					break;
				case ACTION_LOGIN:
					for (CommentListener listener : mCallbacks) {
						if (listener instanceof LoginListener) {
							// getBoolean returns false when the key is absent, so a login intent
							// without KEY_IS_LOGIN is handled as a logout.
							if (extras.getBoolean(KEY_IS_LOGIN)) {
								((LoginListener) listener).onLogin(extras.getString(KEY_USER_ID));
							} else {
								((LoginListener) listener).onLogout();
							}
						}
					}
					break;
			}
		}
	}

}
