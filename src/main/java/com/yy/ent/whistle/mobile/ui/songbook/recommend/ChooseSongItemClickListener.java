package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.SelectedRemarkedClient;
import com.yy.ent.whistle.mobile.ui.songbook.PublicSongBookFragment;
import com.yy.ent.whistle.mobile.ui.songbook.item.EmptyHintItem;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

/**
 * Handles taps in the song chooser list. Only EmptyHintItem rows are handled; other rows, such
 * as the spacer or the tip row, are ignored.
 */
final class ChooseSongItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseToPSongsFragment fragment;

    ChooseSongItemClickListener(ChooseToPSongsFragment fragment) {
        this.fragment  = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object listItem = fragment.adapter.getListItem(position);
        if (!(listItem instanceof EmptyHintItem)) {
            return;
        }
        EmptyHintItem item = (EmptyHintItem) listItem;
        // A visible item reports its song id to SelectedRemarkedClient observers and then pops
        // back to the public song book page. Otherwise the recommend music screen opens.
        if (item.isVisible()) {
            EventBus.notifyClients(SelectedRemarkedClient.class, "onSelectedSong",
                    item.getSong().getPlaySongId());
            // go back to the public song book page
            fragment.goBack(PublicSongBookFragment.class.getName());
        } else {
            AppNavigator.openRecommendMusic(fragment.getBaseActivity(), (SongBaseInfo) item.getSong(),
                    fragment.songBookId);
        }
    }
}
