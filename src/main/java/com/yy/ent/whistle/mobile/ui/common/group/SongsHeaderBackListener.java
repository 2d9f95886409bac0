/*
 * Action bar listener for SongsWithHeaderFragment that sends every click to the fragment's goBack,
 * whatever its id.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SongsHeaderBackListener implements ActionBarListener {

    final SongsWithHeaderFragment fragment;

    SongsHeaderBackListener(SongsWithHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int id) {
        fragment.goBack();
    }
}
