/*
 * Forwards a tap on a SongStatusItem's more button to the item's listener with its songStatus, and
 * does nothing while there is no listener.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;

/**
 * The more button of a SongStatusItem.
 */
final class TitleClickListener implements View.OnClickListener {
    final SongStatusItem item;

    TitleClickListener(SongStatusItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (item.listener != null) {
            item.listener.onSongStatusChanged(item.songStatus);
        }
    }
}
