/*
 * Action bar listener for SongsListFragment that goes back on every button, without checking the
 * index.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SongsBackListener implements ActionBarListener {
    final SongsListFragment fragment;

    SongsBackListener(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int button) {
        this.fragment.goBack();
    }
}
