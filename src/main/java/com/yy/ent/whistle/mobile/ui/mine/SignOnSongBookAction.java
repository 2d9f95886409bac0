/*
 * Playlist item click handler for SignOnListAddSongFragment that opens the navigator's
 * songs-manage target, choosing the public or private call from isPublic.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaylistItemListener;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class SignOnSongBookAction implements PlaylistItemListener {
    final SignOnListAddSongFragment fragment;

    SignOnSongBookAction(SignOnListAddSongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        // The public call adds the fragment's selectedIds and takes a BaseActivity. The private
        // call needs only the activity and songBookId.
        if (this.fragment.isPublic) {
            BaseActivity activity = this.fragment.getBaseActivity();
            String songBookId = this.fragment.songBookId;
            String[] selectedIds = this.fragment.selectedIds;
            AppNavigator.openPublicSongsManageTarget(activity, songBookId, selectedIds);
        } else {
            AppNavigator.openSongsManageTarget(this.fragment.getActivity(), this.fragment.songBookId);
        }
    }
}
