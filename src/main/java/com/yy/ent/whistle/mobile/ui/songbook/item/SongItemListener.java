package com.yy.ent.whistle.mobile.ui.songbook.item;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.ent.whistle.mobile.ui.common.listener.VisibilityCallback;

/**
 * Callbacks for clicks and thumb changes on a song item.
 */
public interface SongItemListener extends VisibilityCallback {
    /**
     * User clicked on a song item.
     * 
     * @param position
     *            Position of the item.
     */
    void onItemClick(int position);

    /**
     * Favor of a song is toggled.
     * 
     * @param song
     *            Song
     * @param favored
     *            Favored or unfavored
     */
    void onThumbChanged(SongBookSongsInfo song, boolean favored);
}
