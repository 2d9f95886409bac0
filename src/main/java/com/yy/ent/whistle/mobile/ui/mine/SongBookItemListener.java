/*
 * SongBookListener that the base controller hands to every SongBookAdapter row, so row clicks
 * reach the subclass, such as MySongBookController's login check and navigation.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.ui.mine.adapter.SongBookListener;

/**
 * Forwards song book clicks to the controller's onSongBookClicked; onEmptyClick does nothing.
 */
final class SongBookItemListener implements SongBookListener {
    final BaseSongBookListController controller;

    SongBookItemListener(BaseSongBookListController outerThis) {
        this.controller = outerThis;
    }

    @Override
    public final void onSongBookClick(SongBookInfo info) {
        // info may be null here; MySongBookController ignores a null info.
        this.controller.onSongBookClicked(info);
    }

    @Override
    public final void onEmptyClick() {
        BaseSongBookListController controller = this.controller;
    }
}
