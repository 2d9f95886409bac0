package com.yy.ent.whistle.mobile.widget;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

/**
 * Hears the choice made in a {@link SongMenuActionSheet}: the item's type and the song it was
 * shown for.
 */
public interface SongMenuCallback {

    void onAction(int id, SongStatus songStatus);
}
