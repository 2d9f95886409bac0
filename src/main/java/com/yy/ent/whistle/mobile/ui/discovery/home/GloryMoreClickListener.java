/*
 * Handles clicks on the room section's title bar, from the bar or its more action, by opening the
 * listen tab through AppNavigator.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.view.View;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class GloryMoreClickListener implements View.OnClickListener {
    final DiscoveryFragment fragment;

    GloryMoreClickListener(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        AppNavigator.openListenTab();
    }
}
