/*
 * When the download dialog is confirmed, queues every song in the given status list with the
 * download service. Cancelling does nothing.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

import java.util.ArrayList;
import java.util.List;

final class SongsDownloadDialogListener implements DialogActionListener {
    final SongsWithHeaderFragment songsFragment;
    final List songStatuses;
    
    SongsDownloadDialogListener(final SongsWithHeaderFragment songsFragment,
            final List songStatuses) {
        this.songsFragment = songsFragment;
        this.songStatuses = songStatuses;
    }
    
    @Override
    public final void onPositive() {
        // With no service instance, the confirmation is dropped without any notice.
        if (DownloadServiceManager.service != null) {
            List songs = new ArrayList<>();
            final int size = songStatuses.size();
            for (int i = 0; i < size; i++) {
                // Null entries are skipped and the rest are cast to SongStatus for their songs.
                // For example, three entries with one null give two songs. An empty list is still
                // passed on.
                if (songStatuses.get(i) != null) {
                    songs.add(((SongStatus) songStatuses.get(i)).getSong());
                }
            }
            DownloadServiceManager.service.downloadSongs(songs);
        }
    }

    @Override
    public final void onNegative() {}
}
