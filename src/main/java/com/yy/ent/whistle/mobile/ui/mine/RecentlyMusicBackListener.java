package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class RecentlyMusicBackListener implements ActionBarListener {
    final RecentlyMusicFragment fragment;

    RecentlyMusicBackListener(RecentlyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int button) {
        // Only button 0 goes back. Every other action-bar button is ignored here.
        if (button == 0) {
            this.fragment.goBack();
        }
    }
}
