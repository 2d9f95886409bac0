package com.yy.ent.whistle.mobile.ui.common.business;

/**
 * Loads the song book list of the add-to-song-book dialog again, so a song book just created or
 * just added to shows with its new count.
 */
final class RefreshTask implements Runnable {

    final SbkAddSongsFragment fragment;

    RefreshTask(SbkAddSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.reloadSongBooks();
    }
}
