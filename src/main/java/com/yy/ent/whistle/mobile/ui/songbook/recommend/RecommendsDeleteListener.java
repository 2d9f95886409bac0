/*
 * Handles the per-item menu on the recommendations list: item 0 opens the recommend editor for the
 * song given at construction, and any other item asks for delete confirmation.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.OnMenuItemSelectedListener;

final class RecommendsDeleteListener implements OnMenuItemSelectedListener {
    final RecommendsFragment fragment;
    final String songId;

    RecommendsDeleteListener(RecommendsFragment fragment, String songId) {
        this.fragment = fragment;
        this.songId = songId;
    }

    @Override
    public final void onMenuItemSelected(int position) {
        if (position == 0) {
            final Bundle bundle = new Bundle();
            bundle.putString("songBookId", fragment.songBookId);
            bundle.putString("songId", songId);
            // songId comes from this listener, but recommendId is read from the fragment at click
            // time and is added only when it is non-null.
            if (fragment.recommendId != null) {
                bundle.putString("recommendId", fragment.recommendId);
            }
            AppNavigator.openRecommendEdit(fragment.getBaseActivity(), bundle);
        } else {
            fragment.showConfirmDel(fragment.recommendId);
        }
    }
}
