package com.yy.ent.whistle.mobile.ui.common;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.widget.SongActionCallback;

/**
 * Passes song action events straight to SingleSongHandler.handleAction.
 */
final class SongStatusForwarder implements SongActionCallback {

    final SingleSongHandler handler;

    SongStatusForwarder(SingleSongHandler songHandler) {
        this.handler = songHandler;
    }

    @Override
    public final void onAction(int id, SongStatus vo) {
        handler.handleAction(id, vo);
    }
}
