/*
 * On a header click, opens the my-music chooser for the user's live sign-on list. It passes the
 * list id as a string and the ids of every song in the fragment's songs field.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.android.yymusic.core.common.UserManager;
import com.yy.ent.whistle.mobile.ui.albums.HeaderClickListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class SignOnListShareListener implements HeaderClickListener {
    final SignOnListFragment signOnListFragment;
    
    SignOnListShareListener(final SignOnListFragment signOnListFragment) {
        this.signOnListFragment = signOnListFragment;
    }
    
    @Override
    public final void onHeaderClick() {
        AppNavigator.openMyMusicChoose(signOnListFragment.getActivity(),
            String.valueOf(UserManager.getInstance().getLivingListId()),
            signOnListFragment.getAllSongIds(signOnListFragment.songs));
    }
}
