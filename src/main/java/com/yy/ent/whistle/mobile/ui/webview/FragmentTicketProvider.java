/*
 * Supplies the comment widget's id as the current login ticket from LoginSDK.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

final class FragmentTicketProvider implements CommentIdProvider {
    final WebViewFragment fragment;

    FragmentTicketProvider(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getCommentId() {
        String ticket;
        try {
            ticket = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            // A failed ticket lookup is reported through the fragment's activity with the mapped
            // login error code. Null is then returned, so callers must handle a missing id.
            ExceptionDispatcher.dispatch(this.fragment.getActivity(), ErrorCodeMapper.toLoginErrorCode(e, true));
            ticket = null;
        }
        return ticket;
    }
}
