/*
 * Responds to a feedback row tap by opening the feedback screen from the fragment's activity, with
 * source "home" and type key "KEY_TYPE_LACK_SONG".
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.content.Context;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class LackSongListener implements LackSongCallback {
    final DiscoveryFragment fragment;

    LackSongListener(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public final void onLackSong() {
        AppNavigator.openFeedback((Context) fragment.getActivity(), "home", "KEY_TYPE_LACK_SONG");
    }
}
