/*
 * Action bar listener for read-only screens: every action, whatever its index, goes back through
 * the fragment's goBack, which may prompt.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SbkDiscardDialogListener implements ActionBarListener {
    final SbkSummaryFragment fragment;

    SbkDiscardDialogListener(SbkSummaryFragment f) {
        fragment = f;
    }

    @Override
    public final void onActionClick(int which) {
        fragment.goBack();
    }
}
