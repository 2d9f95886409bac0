/*
 * Handles the choice made in a reply item's option dialog for one ReplyNewsVo. Index 0 opens a
 * reply to the comment, using its target id and type, its own id and the sender's nick. Index 1
 * asks the fragment to view details, 2 asks it to report the reply, and any other index does
 * nothing.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.yymusic.api.vo.base.ReplyNewsVo;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.OnValueSelectedListener;

final class ReplyNewsItemActionListener implements OnValueSelectedListener {
    final ReplyNewsVo reply;
    final NewsReplyFragment fragment;

    ReplyNewsItemActionListener(NewsReplyFragment f, ReplyNewsVo reply) {
        this.fragment = f;
        this.reply = reply;
    }

    @Override
    public final void onValueSelected(int index) {
        switch (index) {
            case 0:
                AppNavigator.replyToComment(this.fragment.getBaseActivity(),
                        this.reply.getContent().getTargetId(), this.reply.getContent().getTargetType(),
                        this.reply.getContent().getId(), this.reply.getSender().getNick());
                return;
            case 1:
                this.fragment.viewDetails(this.reply);
                return;
            case 2:
                this.fragment.reportReply(this.reply);
                return;
            default:
                return;
        }
    }
}
