/*
 * Listener for the current-song card. It opens the channel for the selected room from the
 * fragment's activity, the same action RoomItemListener takes for room cards.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.ui.listen.glory.rooms.RoomSelectListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class RoomClickListener implements RoomSelectListener {

    final GloryDetailsFragment fragment;

    RoomClickListener(final GloryDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onRoomSelected(final RoomInfo room) {
        AppNavigator.openChannelWithRoom(fragment.getActivity(), room);
    }

}
