/*
 * Reports a click on a song row's play button as onItemClick with the owning item's
 * construction-time position, and does nothing when the item has no listener.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;

final class SongPlayClickListener implements View.OnClickListener {

    final SongItem owner;

    SongPlayClickListener(SongItem item) {
        owner = item;
    }

    @Override
    public final void onClick(View v) {
        if (owner.listener != null) {
            SongItemListener listener = owner.listener;
            int position = owner.position;
            listener.onItemClick(position);
        }
    }
}
