/*
 * Action bar handler for the recommendations list: position 0 goes back, and every other position
 * is ignored.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class RecommendsMenuListener implements ActionBarListener {
    final RecommendsFragment fragment;

    RecommendsMenuListener(RecommendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int position) {
        if (position == 0) {
            fragment.goBack();
        }
    }
}
