package com.yy.ent.whistle.mobile.ui.singers;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

final class SongItemClickListener implements AdapterView.OnItemClickListener {
    final ArtistSongsFragment fragment;

    SongItemClickListener(ArtistSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only positions 1 to count-1 start playback. Position 0 and anything past the adapter's
        // end are ignored.
        if (position > 0 && position < this.fragment.mAdapter.getCount()) {
            PlayListInfo playList_info = new PlayListInfo(this.fragment.artistId, 7, position);
            PlayerController.playWithNetworkCheck(playList_info, this.fragment.getActivity());
        }
    }
}
