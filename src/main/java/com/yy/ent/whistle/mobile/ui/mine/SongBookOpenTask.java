/*
 * Runnable posted after a song book is created that opens the book's group page with true as the
 * last argument, using the owning controller's context. Nothing happens unless both the info and
 * its id are non-null.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class SongBookOpenTask implements Runnable {
    final MySongBookController owner;
    final SongBookInfo songBookInfo;

    SongBookOpenTask(MySongBookController ownerType, SongBookInfo newSongBook) {
        this.owner = ownerType;
        this.songBookInfo = newSongBook;
    }

    @Override
    public final void run() {
        if (!(this.songBookInfo == null || this.songBookInfo.getSongBookId() == null)) {
            AppNavigator.openSongBookGroup(this.owner.context, this.songBookInfo.getSongBookId(), true);
        }
    }
}
