/*
 * Forwards a tap on a SongStatusItem's recommend button to the item's listener with its song, and
 * does nothing while there is no listener.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;

/**
 * The recommend button of a SongStatusItem.
 */
final class SubtitleClickListener implements View.OnClickListener {
    final SongStatusItem item;

    SubtitleClickListener(SongStatusItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (item.listener != null) {
            item.listener.onRecommendSongClick(item.song);
        }
    }
}
