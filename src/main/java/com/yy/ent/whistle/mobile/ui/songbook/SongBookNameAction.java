/*
 * Carries out an action-bar choice from the song book name screen after hiding the soft keyboard.
 * Action type 0 goes back; any other value passes the text in nameText, as it is when this runs,
 * to doActionAfterSelected.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.android.bass.util.InputMethodUtils;

final class SongBookNameAction implements Runnable {
    final SongBookNameKeyboardListener owner;

    SongBookNameAction(SongBookNameKeyboardListener owner, int actionType) {
        this.owner = owner;
        this.actionType = actionType;
    }

    final int actionType;

    @Override
    public final void run() {
        InputMethodUtils.hideSoftInput(owner.fragment.getActivity());
        // action 0 closes the name editor
        if (actionType == 0) {
            owner.fragment.goBack();
        } else {
            owner.fragment.doActionAfterSelected(owner.fragment.nameText.getText().toString());
        }
    }
}
