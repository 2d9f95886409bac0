package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

/**
 * Told when the menu button of a song row is clicked.
 */
public interface ClickMoreListener {

    void onClickMore(SongStatus songStatus);
}
