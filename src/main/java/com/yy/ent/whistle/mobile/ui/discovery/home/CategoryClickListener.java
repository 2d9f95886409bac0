/*
 * Click handler for the hot songbook title bar; a tap on any view opens the songbook tab through
 * AppNavigator.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.view.View;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class CategoryClickListener implements View.OnClickListener {
    final DiscoveryFragment fragment;

    CategoryClickListener(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        AppNavigator.openSongBookTab();
    }
}
