/*
 * Delayed task that opens the soft keyboard for the chat input after the emoticon panel has been
 * hidden.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.android.bass.util.InputMethodUtils;

final class ShowSoftInputRunnable implements Runnable {
    final ChatRoomFragment fragment;

    ShowSoftInputRunnable(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        InputMethodUtils.showSoftInput(fragment.getActivity(), fragment.editView);

    }
}
