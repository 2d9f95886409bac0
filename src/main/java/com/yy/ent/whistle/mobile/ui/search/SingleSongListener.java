/*
 * Relays SingleSongHandler loading callbacks to the search fragment, showing its progress bar when
 * loading starts and hiding it when loading ends.
 */
package com.yy.ent.whistle.mobile.ui.search;

import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.ui.common.MusicListCallback;

final class SingleSongListener implements MusicListCallback {
    final SearchFragment fragment;

    SingleSongListener(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingStart() {
        fragment.showProgress();
    }

    @Override
    public final void onSongSelected(PlaySong song) {
    }

    @Override
    public final void onLoadingEnd() {
        fragment.hideProgress();
    }
}
