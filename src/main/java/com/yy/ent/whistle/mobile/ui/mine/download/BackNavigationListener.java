package com.yy.ent.whistle.mobile.ui.mine.download;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

/**
 * Leaves {@link DownloadMusicFragment} when the action bar's first action is clicked.
 */
final class BackNavigationListener implements ActionBarListener {

    final DownloadMusicFragment fragment;

    BackNavigationListener(DownloadMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int action) {
        // Only action 0 navigates back; every other action is ignored.
        if (action == 0)
            fragment.goBack();
    }
}
