/*
 * Receives a percentage from the download service and always applies it to song position 1 of the
 * downloading list, whichever song is in progress.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

/**
 * Forwards download progress to {@link DownloadingMusicFragment}.
 */
final class DownloadingProgressListener implements PositionCallback {

    final DownloadingMusicFragment fragment;

    DownloadingProgressListener(DownloadingMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPosition(int percent) {
        fragment.updateListItemProgress(1, percent);
    }

}
