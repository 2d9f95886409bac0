/*
 * Click handler for the left search view in MainFragment's action bar; it opens the search screen
 * through AppNavigator using the fragment's current activity.
 */
package com.yy.ent.whistle.mobile.ui;

import android.view.View;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

/**
 * Opens the search page.
 */
final class LeftBarClickListener implements View.OnClickListener {

    final MainFragment fragment;

    LeftBarClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppNavigator.openSearch(fragment.getActivity());
    }
}
