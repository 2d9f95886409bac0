/*
 * Wraps the fragment's showLoadFail in a Runnable, so switching to the fail view can be handed
 * over as a task.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

final class SongsLoadFailRetryRunnable implements Runnable {
    final SongsWithHeaderFragment songsFragment;
    
    SongsLoadFailRetryRunnable(final SongsWithHeaderFragment songsFragment) {
        this.songsFragment = songsFragment;
    }
    
    @Override
    public final void run() {
        songsFragment.showLoadFail();
    }
}
