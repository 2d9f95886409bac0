/*
 * Song info callback that first closes the activity's current dialog and then shares the received
 * song through the handler.
 */
package com.yy.ent.whistle.mobile.ui.common;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

final class SongInfoDialogCallback implements SongInfoCallback {

    final SingleSongHandler handler;

    SongInfoDialogCallback(SingleSongHandler singleSongHandler) {
        handler = singleSongHandler;
    }

    @Override
    public final void onSongInfo(SongBaseInfo songBaseInfo) {
        handler.activity.getDialogManager().dismiss();
        handler.shareSong(songBaseInfo);
    }
}
