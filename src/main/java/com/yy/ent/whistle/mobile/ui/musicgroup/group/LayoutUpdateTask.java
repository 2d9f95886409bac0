/*
 * Runnable that calls the group detail fragment's updateLayout, for posting onto a view's message
 * queue.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

final class LayoutUpdateTask implements Runnable {

    final GroupDetailFragment fragment;

    LayoutUpdateTask(GroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateLayout();
    }
}
