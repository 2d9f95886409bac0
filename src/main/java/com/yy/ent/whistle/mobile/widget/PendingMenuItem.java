package com.yy.ent.whistle.mobile.widget;

import android.content.Context;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

/**
 * A menu item waiting for the {@link SongMenuActionSheet} to make its view.
 */
abstract class PendingMenuItem {

    /**
     * The action the item stands for, as passed to {@link SongMenuCallback#onAction}.
     */
    final int type;

    /**
     * Hears a tap on the item's view; set by the sheet that shows it.
     */
    SongMenuCallback listener;

    PendingMenuItem(int type) {
        this.type = type;
    }

    abstract SongMenuItemView createView(Context context, SongStatus songStatus);
}
