/*
 * Handles the input screen's action bar: action 0 goes back, and any other action publishes unless
 * a publish is already running. isPublishing is set first, so repeat taps are ignored until the
 * publish callback clears it.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class RecommendInputDialogListener implements ActionBarListener {
    final RecommendInputFragment fragment;

    RecommendInputDialogListener(RecommendInputFragment f) {
        fragment = f;
    }

    @Override
    public final void onActionClick(int which) {
        if (which == 0) {
            fragment.goBack();
        } else {
            if (!fragment.isPublishing) {
                fragment.isPublishing = true;
                fragment.publish();
            }
        }
    }
}
