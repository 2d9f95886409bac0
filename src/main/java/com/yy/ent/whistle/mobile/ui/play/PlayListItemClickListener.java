package com.yy.ent.whistle.mobile.ui.play;

import android.view.View;

/**
 * Hands a tap on a play list row, with the position it was bound at, to the item's listener.
 */
final class PlayListItemClickListener implements View.OnClickListener {
    final PlayListItem item;
    final int position;

    PlayListItemClickListener(PlayListItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (item.itemListener != null) {
            item.itemListener.onItemClick(position);
        }
    }
}
