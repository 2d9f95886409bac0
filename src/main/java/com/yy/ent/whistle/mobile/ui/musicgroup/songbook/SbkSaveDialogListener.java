/*
 * Action bar listener for editable screens. It hides the soft keyboard, then action 0 goes back
 * with the unsaved-changes check and any other action starts the create or update request.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.android.bass.util.InputMethodUtils;
import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SbkSaveDialogListener implements ActionBarListener {
    final SbkSummaryFragment fragment;

    SbkSaveDialogListener(SbkSummaryFragment f) {
        fragment = f;
    }

    @Override
    public final void onActionClick(int which) {
        InputMethodUtils.hideSoftInput(fragment.getActivity());
        if (which == 0) {
            fragment.goBack();
        } else {
            fragment.createOrUpdateSongBook();
        }

    }
}
