/*
 * Song info callback that passes each song it receives to the static download service's
 * downloadSong, starting its download.
 */
package com.yy.ent.whistle.mobile.ui.common;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;

final class SongDownloadCallback implements SongInfoCallback {

    final SingleSongHandler handler;

    SongDownloadCallback(SingleSongHandler singleSongHandler) {
        handler = singleSongHandler;
    }

    @Override
    public final void onSongInfo(SongBaseInfo songBaseInfo) {
        DownloadServiceManager.service.downloadSong(songBaseInfo);
    }
}
