/*
 * Click listener that opens the downloaded list through RecommendMusicFragment; the clicked view
 * is not used.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.view.View;

final class RecommendMusicDownloadClickListener implements View.OnClickListener {
    final RecommendMusicFragment fragment;

    RecommendMusicDownloadClickListener(RecommendMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openDownloadedList();
    }
}
