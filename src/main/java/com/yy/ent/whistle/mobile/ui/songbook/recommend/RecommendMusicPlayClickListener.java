/*
 * Plays the fragment's current song when clicked, building a PlayListInfo from its song id with
 * the fixed values 6 and 0.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.view.View;

import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

final class RecommendMusicPlayClickListener implements View.OnClickListener {
    final RecommendMusicFragment fragment;

    RecommendMusicPlayClickListener(RecommendMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored until songBaseInfo has been set.
        if (fragment.songBaseInfo != null) {
            PlayerController.play(new PlayListInfo(fragment.songBaseInfo.getSongId(),
                    6, 0));
        }
    }
}
