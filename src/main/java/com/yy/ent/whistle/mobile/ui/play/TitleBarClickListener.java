/*
 * Handles title bar taps on PlayFragment: index 0 goes back, and every other index opens the
 * options menu.
 */
package com.yy.ent.whistle.mobile.ui.play;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class TitleBarClickListener implements ActionBarListener {
    final PlayFragment playFragment;

    TitleBarClickListener(PlayFragment fragment) {
        this.playFragment = fragment;
    }

    @Override
    public final void onActionClick(int index) {
        switch (index) {
        case 0:
            playFragment.goBack();
            break;
        // Any index other than 0 falls here, so new title bar actions all open the menu.
        default:
            playFragment.showOptionsMenu();
            break;
        }
    }
}
