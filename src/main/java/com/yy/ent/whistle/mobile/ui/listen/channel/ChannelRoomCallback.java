/*
 * Looks for one room by id across the paged room list, loading one page at a time with
 * OnlineGloriesLoader. Each result is scanned for the id: a hit goes to the fragment's joinRoom
 * and ends the search. With no hit, the page counter moves on and the same callback restarts
 * loader 0, so onCreateLoader builds the next page's loader. The search stops quietly on a failed
 * or empty result, or on a last page with no match.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.channel.model.RoomListPage;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.listen.OnlineGloriesLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * Finds a room given only by its id in the room list, page by page, and hands it to the screen,
 * which then joins it as a passed room.
 */
final class ChannelRoomCallback extends ResultLoaderCallback<RoomListPage> {

    final ChannelFragment fragment;
    private final String roomId;
    /**
     * Page asked for by the next onCreateLoader; only handleData moves it on, one step per page
     * searched.
     */
    private int page = 1;

    ChannelRoomCallback(ChannelFragment fragment, String roomId) {
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<RoomListPage>>> onCreateLoader(int id, Bundle args) {
        return new OnlineGloriesLoader(fragment.getActivity().getApplicationContext(), page);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<RoomListPage> data) {
        if (data == null || !data.isSuccess() || data.getData() == null) {
            return;
        }
        RoomListPage rooms = data.getData();
        for (int i = 0; i < rooms.getCount(); i++) {
            RoomInfo room = rooms.get(i);
            // The id is compared as text, so roomId "123" matches a room whose getRoomId() gives
            // 123; null entries are skipped.
            if (room != null && roomId.equals(String.valueOf(room.getRoomId()))) {
                fragment.joinRoom(room);
                return;
            }
        }
        // Without more pages the room is not found and nothing is joined or shown.
        if (rooms.isHasMore()) {
            page++;
            fragment.restartLoader(true, 0, null, this);
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }
}
