/*
 * Reloads the public song book when the reload view is clicked, by calling fragment.onReloadData;
 * the clicked view itself is not used.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.view.View;

final class SongBookReloadClickListener implements View.OnClickListener {
    final PublicSongBookFragment fragment;
    
    @Override
    public final void onClick(final View v) {
        fragment.onReloadData();
    }
    
    SongBookReloadClickListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

}
