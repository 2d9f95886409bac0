/*
 * Action bar listener for ReplyMsgFragment. Button 0 goes back, and any other button index calls
 * sendReply.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class ReplyMsgActionListener implements ActionBarListener {
    final ReplyMsgFragment fragment;

    ReplyMsgActionListener(ReplyMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int button) {
        if (button == 0) {
            this.fragment.goBack();
        } else {
            this.fragment.sendReply();
        }
    }
}
