/*
 * Handles the edit menu on the recommend details page: item 0 opens the recommend editor, and any
 * other item deletes the recommendation.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.OnMenuItemSelectedListener;

final class RecommendDetailsDeleteListener implements OnMenuItemSelectedListener {
    final RecommendDetailsFragment fragment;

    RecommendDetailsDeleteListener(RecommendDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMenuItemSelected(int position) {
        if (position == 0) {
            final Bundle bundle = new Bundle();
            bundle.putString("songBookId", fragment.songBookId);
            bundle.putString("songId", fragment.songId);
            // recommendId is added only when it is set, so the editor may receive only the song
            // book and song ids.
            if (fragment.recommendId != null) {
                bundle.putString("recommendId", fragment.recommendId);
            }
            AppNavigator.openRecommendEdit(fragment.getBaseActivity(), bundle);
        } else {
            // Without a recommendId, the delete choice does nothing; otherwise loader id 3 is
            // restarted with no args, using the fragment's delete callback.
            if (fragment.recommendId != null) {
                fragment.restartLoader(true, 3,
                        null, fragment.delRecommendCallback);
            }
        }
    }
}
