package com.yy.ent.whistle.mobile.ui.songbook.item;

/**
 * Hears the play button of a SongItemAdapter row.
 */
public interface PlayListener {

    void onClickPlay(int position);
}
