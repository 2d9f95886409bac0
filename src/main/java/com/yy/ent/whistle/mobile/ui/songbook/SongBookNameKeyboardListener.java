/*
 * Receives action-bar clicks on the name screen and posts a SongBookNameAction to nameText. The
 * action therefore runs later from the UI message queue, not inside the click callback.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SongBookNameKeyboardListener implements ActionBarListener {
    final SongBookNameFragment fragment;

    SongBookNameKeyboardListener(SongBookNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(final int actionType) {
        fragment.nameText.post(new SongBookNameAction(this, actionType));
    }
}
