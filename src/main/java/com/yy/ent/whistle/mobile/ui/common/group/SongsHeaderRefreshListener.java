/*
 * Reloads the song list when the header's refresh view is clicked, calling reloadData with true.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.view.View;

final class SongsHeaderRefreshListener implements View.OnClickListener {
    final SongsWithHeaderFragment songsFragment;
    
    SongsHeaderRefreshListener(final SongsWithHeaderFragment songsFragment) {
        this.songsFragment = songsFragment;
    }
    
    @Override
    public final void onClick(View v) {
        songsFragment.reloadData(true);
    }
}
