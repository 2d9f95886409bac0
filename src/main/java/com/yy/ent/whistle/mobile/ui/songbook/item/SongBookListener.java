/*
 * Callbacks that SongBookItem sends for cover, favor, share and other row clicks.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

public interface SongBookListener {
    void onSongBookClick(SongBookInfo songBook);

    void onFavorToggled(boolean selected);

    void onShare();

    void onMoreClick();
}
