/*
 * Sends the list's sign-on action item to the same login-checked flow the empty-view button uses.
 */
package com.yy.ent.whistle.mobile.ui.listen;

import com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item.ActionCallback;

final class SignOnListenerImpl implements ActionCallback {

    final ListeningFragment fragment;

    SignOnListenerImpl(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        fragment.signalOn();
    }
}
