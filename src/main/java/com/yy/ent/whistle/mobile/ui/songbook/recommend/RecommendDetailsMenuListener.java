/*
 * Routes action bar clicks on the recommend details page: position 0 goes back, and any other
 * position opens the edit menu.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class RecommendDetailsMenuListener implements ActionBarListener {
    final RecommendDetailsFragment fragment;

    RecommendDetailsMenuListener(RecommendDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int position) {
        if (position == 0) {
            fragment.goBack();
        } else {
            fragment.showEditMenu();
        }
    }
}
