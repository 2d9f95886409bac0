/*
 * Runnable that switches the songs fragment to its load-fail view when run, for places that need a
 * task.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

final class SongsLoadFailRunnable implements Runnable {
    final SongsWithHeaderFragment songsFragment;
    
    SongsLoadFailRunnable(final SongsWithHeaderFragment songsFragment) {
        this.songsFragment = songsFragment;
    }
    
    @Override
    public final void run() {
        songsFragment.showLoadFail();
    }
}
