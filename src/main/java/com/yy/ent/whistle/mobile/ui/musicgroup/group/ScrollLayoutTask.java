/*
 * Runnable posted after a fling starts; it reaches the group detail fragment through the touch
 * listener and calls its updateLayout.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

final class ScrollLayoutTask implements Runnable {

    final TouchScrollListener scrollListener;

    ScrollLayoutTask(TouchScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        this.scrollListener.fragment.updateLayout();
    }
}
