/*
 * Comment id provider for ReplyMsgFragment that returns the current ticket from LoginSDK as the
 * comment id.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.CoreError;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

final class TicketProvider implements CommentIdProvider {
    final ReplyMsgFragment fragment;

    TicketProvider(ReplyMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getCommentId() {
        String ticket = null;
        try {
            ticket = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            ExceptionDispatcher.handle(this.fragment.getActivity(), CoreError.authFailure());
        }
        return ticket;
    }
}
