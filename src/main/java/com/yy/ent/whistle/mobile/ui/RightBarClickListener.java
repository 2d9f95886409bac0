/*
 * Click handler for the right action bar button in MainFragment; it opens the options menu unless
 * the menu is already showing.
 */
package com.yy.ent.whistle.mobile.ui;

import android.view.View;

/**
 * Shows the options menu.
 */
final class RightBarClickListener implements View.OnClickListener {

    final MainFragment fragment;

    RightBarClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showOptionsMenu();
    }
}
