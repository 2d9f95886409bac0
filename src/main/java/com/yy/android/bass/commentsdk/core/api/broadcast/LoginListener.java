/*
 * Callback for ACTION_LOGIN; the broadcast's KEY_IS_LOGIN flag picks which method runs.
 */
package com.yy.android.bass.commentsdk.core.api.broadcast;

public interface LoginListener extends CommentListener {
	void onLogin(String userId);
	void onLogout();
}
