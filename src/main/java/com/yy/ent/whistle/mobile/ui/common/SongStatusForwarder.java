/*
 * Song menu callback that forwards each action id and song status unchanged to the handler's
 * handleAction, with no logic of its own.
 */
package com.yy.ent.whistle.mobile.ui.common;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.widget.SongMenuCallback;

final class SongStatusForwarder implements SongMenuCallback {

    final SingleSongHandler handler;

    SongStatusForwarder(SingleSongHandler songHandler) {
        this.handler = songHandler;
    }

    @Override
    public final void onAction(int id, SongStatus vo) {
        handler.handleAction(id, vo);
    }
}
