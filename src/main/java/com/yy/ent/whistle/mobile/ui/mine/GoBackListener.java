/*
 * Action bar listener that ignores the command code and sends every click to the fragment's
 * goBack.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class GoBackListener implements ActionBarListener {

    final ChooseMyMusicFragment fragment;

    GoBackListener(ChooseMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int cmd) {
        fragment.goBack();
    }
}
