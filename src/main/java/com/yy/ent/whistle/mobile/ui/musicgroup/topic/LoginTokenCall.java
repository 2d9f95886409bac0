/*
 * Supplies the comment widget with the current login ticket, read from LoginEventDispatcher.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

final class LoginTokenCall implements CommentIdProvider {
    final TopicFragment fragment;

    LoginTokenCall(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getCommentId() {
        String ticket = null;
        try {
            ticket = LoginEventDispatcher.getInstance().getTicket();
            return ticket;
        } catch (LoginException ex) {
            ExceptionDispatcher.handle(this.fragment.getActivity(), CoreError.authFailure());
        }
        return ticket;
    }
}
