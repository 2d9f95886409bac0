/*
 * Song-book listener for the details list. A tap opens that book by id through the fragment, and a
 * tap on an empty entry does nothing.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.ui.mine.adapter.SongBookListener;

final class SongBookClickListener implements SongBookListener {

    final GloryDetailsFragment fragment;

    SongBookClickListener(final GloryDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onEmptyClick() {
    }

    @Override
    public void onSongBookClick(final SongBookInfo songBook) {
        fragment.toSongBook(songBook.getSongBookId());
    }

}
