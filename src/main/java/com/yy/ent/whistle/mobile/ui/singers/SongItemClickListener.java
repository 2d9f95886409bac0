/*
 * Plays an artist's songs from a tapped row, turning the list position into an index into the song
 * adapter.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

final class SongItemClickListener implements AdapterView.OnItemClickListener {
    final ArtistSongsFragment fragment;

    SongItemClickListener(ArtistSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's header rows come first; a tap on one of them, or past the songs, is ignored.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        if (index >= 0 && index < this.fragment.mAdapter.getCount()) {
            // The play list is built from the artist id, the constant 7 and the index. With two
            // header views, a tap at position 5 plays index 3.
            PlayListInfo playList_info = new PlayListInfo(this.fragment.artistId, 7, index);
            PlayerController.playWithNetworkCheck(playList_info, this.fragment.getActivity());
        }
    }
}
