/*
 * Ties a RecommendListener to PublicSongBookFragment by holding the fragment; it declares no
 * callback bodies of its own.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.ent.whistle.mobile.ui.songbook.item.RecommendListener;

final class SongBookEmptyListener implements RecommendListener {
    final PublicSongBookFragment fragment;
    
    SongBookEmptyListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

}
