/*
 * Listener for the room card shown when nothing is playing. It opens the channel for the selected
 * room from the fragment's activity, as RoomClickListener does.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.ui.listen.glory.rooms.RoomCardListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class RoomItemListener implements RoomCardListener {
    final GloryDetailsFragment fragment;

    RoomItemListener(final GloryDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onRoomSelected(final RoomInfo room) {
        AppNavigator.openChannelWithRoom(fragment.getActivity(), room);
    }
}
