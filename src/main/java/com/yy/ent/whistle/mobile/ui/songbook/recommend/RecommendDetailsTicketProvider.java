/*
 * Supplies the login ticket as the comment id for the comment widget on the recommend details
 * page.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.CoreError;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

final class RecommendDetailsTicketProvider implements CommentIdProvider {
    final RecommendDetailsFragment fragment;

    RecommendDetailsTicketProvider(RecommendDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getCommentId() {
        String ticket = null;
        try {
            // If the login SDK throws a LoginException, an auth failure is dispatched to the
            // activity and null is returned in place of a ticket.
            ticket = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            ExceptionDispatcher.handle(fragment.getActivity(), CoreError.authFailure());
        }
        return ticket;
    }
}
