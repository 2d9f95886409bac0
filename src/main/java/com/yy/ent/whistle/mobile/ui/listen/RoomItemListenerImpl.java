/*
 * Handles taps on a room row, opening either the room's channel or its details page for the
 * RoomInfo the row passes in.
 */
package com.yy.ent.whistle.mobile.ui.listen;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.RoomListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class RoomItemListenerImpl implements RoomListener {

    final ListeningFragment fragment;

    RoomItemListenerImpl(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRoomEnter(RoomInfo roomInfo) {
        // The main row tap enters the room's channel.
        AppNavigator.openChannelWithRoom(fragment.getActivity(), roomInfo);
    }

    @Override
    public final void onRoomOptionClick(RoomInfo roomInfo) {
        // The option control opens the details page for the same room.
        AppNavigator.openGloryDetailsWithRoom(fragment.getActivity(), roomInfo);
    }
}
