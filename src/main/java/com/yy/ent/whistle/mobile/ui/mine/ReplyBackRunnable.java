/*
 * Runnable posted after a successful reply; it calls goBack on the listener's fragment.
 */
package com.yy.ent.whistle.mobile.ui.mine;

final class ReplyBackRunnable implements Runnable {
    final ReplyProgressListener listener;

    ReplyBackRunnable(ReplyProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.fragment.goBack();
    }
}
