/*
 * Handles action-bar clicks for a ChooseToPSongsFragment. Index 0 returns to the previous screen,
 * and every other index is ignored.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class ToPSongsDialogListener implements ActionBarListener {

    final ChooseToPSongsFragment fragment;

    ToPSongsDialogListener(ChooseToPSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClick(int which) {
        if (which == 0) {
            fragment.goBack();
        }
    }

}
