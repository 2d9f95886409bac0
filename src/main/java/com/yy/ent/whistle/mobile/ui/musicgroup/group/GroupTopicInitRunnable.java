/*
 * Posted work that starts the topic fragment's loader with id 0, no arguments and mLoaderCallback
 * once the runnable is executed.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

final class GroupTopicInitRunnable implements Runnable {
    final GroupTopicFragment fragment;

    GroupTopicInitRunnable(GroupTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.initLoader(0, null, fragment.mLoaderCallback);
    }
}
