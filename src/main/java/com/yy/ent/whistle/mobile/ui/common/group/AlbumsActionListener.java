/*
 * Routes action bar clicks for an albums song group screen: id 0 goes back, id 1 opens the
 * fragment's options menu, and any other id is ignored.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class AlbumsActionListener implements ActionBarListener {

    final AlbumsSongGroupFragment fragment;

    AlbumsActionListener(AlbumsSongGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int id) {
        if (id == 0) {
            fragment.goBack();
        } else if (id == 1) {
            fragment.showOptionsMenu();
        }
    }
}
