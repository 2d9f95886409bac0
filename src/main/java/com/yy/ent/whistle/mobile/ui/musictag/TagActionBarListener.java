/*
 * Handles the tag page's action bar: index 0 goes back, and any other index opens the song book
 * group page with an empty string argument.
 */
package com.yy.ent.whistle.mobile.ui.musictag;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class TagActionBarListener implements
        com.yy.ent.whistle.mobile.widget.ActionBarListener {
    final MusicChooseTagFragment fragment;

    TagActionBarListener(MusicChooseTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int index) {
        if (index == 0) {
            fragment.goBack();
        } else {
            AppNavigator.openSongBookGroupNoDialog(fragment.getActivity(), "");
        }
    }

}
