/*
 * Routes a tapped music-type entry of MyMusicFragment to its screen through AppNavigator, starting
 * from the fragment's activity. Local, downloaded and recent entries open directly. The room,
 * sign-on list and favourites screens open only when AccessChecks.ensureLoggedIn returns true for
 * that activity.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.ui.mine.adapter.LocalMusicType;
import com.yy.ent.whistle.mobile.ui.mine.adapter.LocalMusicTypeListener;
import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class LocalMusicItemListener implements LocalMusicTypeListener {

    final MyMusicFragment fragment;

    LocalMusicItemListener(MyMusicFragment fragment) {
        this.fragment = fragment;
    }

    LocalMusicItemListener(MyMusicFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void onMusicTypeSelected(LocalMusicType localMusicType) {
        if (localMusicType == LocalMusicType.LOCAL_MUSIC) {
            AppNavigator.openLocalMusic(fragment.getActivity());
        } else if (localMusicType == LocalMusicType.DOWNLOADED_MUSIC) {
            AppNavigator.openDownloadMusic(fragment.getActivity());
        } else if (localMusicType == LocalMusicType.RECENTLY_MUSIC) {
            AppNavigator.openRecentlyMusic(fragment.getActivity());
        } else if (localMusicType == LocalMusicType.MY_ROOM) {
            // If ensureLoggedIn returns false, the tap does nothing further here.
            if(AccessChecks.ensureLoggedIn(fragment.getActivity())) {
                AppNavigator.openChannelWithRoom(fragment.getActivity(), RoomInfo.getHostRoomInfo(false));
            }
        } else if (localMusicType == LocalMusicType.SIGN_ON_LIST) {
            if(AccessChecks.ensureLoggedIn(fragment.getActivity())) {
                AppNavigator.openSignOnList(fragment.getActivity());
            }
        } else {
            if(AccessChecks.ensureLoggedIn(fragment.getActivity())) {
                AppNavigator.openFavorMusic(fragment.getActivity());
            }
        }
    }
}
