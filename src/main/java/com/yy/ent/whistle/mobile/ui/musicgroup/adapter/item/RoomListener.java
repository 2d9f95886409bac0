package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import com.yy.android.yymusic.core.channel.model.RoomInfo;

/**
 * Receives the RoomInfo of a RoomItem row when its action button or the rest of the row is tapped.
 */
public interface RoomListener {

    public void onRoomEnter(RoomInfo room);

    public void onRoomOptionClick(RoomInfo room);
}
