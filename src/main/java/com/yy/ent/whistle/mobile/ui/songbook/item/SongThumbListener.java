/*
 * Passes thumb toggles on a song row to the item's listener along with the row's song, and asks
 * that listener whether a toggle is allowed. With no listener, toggles are allowed and not
 * reported.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import com.yy.android.bass.widget.thumbView.ThumbActionListener;
import com.yy.android.yymusic.core.mine.songbook.model.PublicSbkSongInfo;

final class SongThumbListener implements ThumbActionListener {

    final SongItem owner;

    SongThumbListener(SongItem item) {
        owner = item;
    }

    @Override
    public final void onStateChanged(boolean favoured) {
        if (owner.listener != null) {
            SongItemListener listener = owner.listener;
            PublicSbkSongInfo info = owner.song;
            listener.onThumbChanged(info, favoured);
        }
    }

    @Override
    public final boolean canToggle() {
        // The listener's isVisible answer gates every toggle.
        if (owner.listener != null) {
            return owner.listener.isVisible();
        }
        return true;
    }
}
