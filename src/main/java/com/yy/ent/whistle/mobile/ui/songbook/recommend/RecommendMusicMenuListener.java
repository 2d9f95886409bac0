/*
 * Routes action bar clicks on the recommend music page: position 0 goes back, and any other
 * position starts the publish action.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class RecommendMusicMenuListener implements ActionBarListener {
    final RecommendMusicFragment fragment;

    RecommendMusicMenuListener(RecommendMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int position) {
        if (position == 0) {
            fragment.goBack();
        } else {
            fragment.publishAction();
        }
    }
}
