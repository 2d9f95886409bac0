/*
 * Supplies the comment widget with the current login ticket as its id. When the login SDK throws,
 * it reports an authentication failure through the owning fragment's activity and yields null
 * instead.
 */
package com.yy.ent.whistle.mobile.ui.discovery.subject;

import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.CoreError;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

final class LoginTicketProvider implements CommentIdProvider {

	final SubjectCommentFragment fragment;

	LoginTicketProvider(
			SubjectCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final String getCommentId() {
		try {
			String commentId = LoginSDK.INSTANCE.getTicket();
			return commentId;
		} catch (LoginException e) {
            ExceptionDispatcher.dispatch(fragment.getActivity(), CoreError.authFailure());
		}
		// Reached only after a LoginException, so callers of getCommentId must accept null.
		return null;
	}

}
