/*
 * Opens the channel for a room tapped in the room banner, passing the whole RoomInfo and the
 * fragment's activity to AppNavigator.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.ui.discovery.adapter.item.RoomClickCallback;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class RoomClickListener implements RoomClickCallback {
    final DiscoveryFragment fragment;

    RoomClickListener(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public final void onRoomClick(RoomInfo room) {
        // A null room is ignored.
        if (room != null) {
            AppNavigator.openChannelWithRoom(fragment.getActivity(), room);
        }
    }
}
