/*
 * Wraps CreateTopicFragment.showBottom in a Runnable so the call can be scheduled or posted later.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

final class ShowBottomRunnable implements Runnable {
    final CreateTopicFragment fragment;

    ShowBottomRunnable(CreateTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showBottom();
    }
}
