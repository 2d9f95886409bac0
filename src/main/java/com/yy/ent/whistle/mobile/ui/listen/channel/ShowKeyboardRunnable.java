/*
 * Delayed task that shows the emoticon panel and switches the toggle icon to a keyboard.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

final class ShowKeyboardRunnable implements Runnable {
    final ChatRoomFragment fragment;

    ShowKeyboardRunnable(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showKeyboardBtn();
    }
}
