package com.yy.ent.whistle.mobile.ui.songbook.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongItem;

import java.util.List;

/**
 * Adapter for songbook song rows; items of view type 0 are known to be SongItem instances.
 */
public final class SongItemAdapter extends BaseListAdapter {

    /**
     * Items of this adapter.
     */
    private List<ListItem> items = getItems();

    /**
     * Return the mode of the song item with the given play song id.
     * 
     * @param songId
     *            Play song id
     * @return Mode of the matching song item, or 0 if there is none
     */
    public final int findPosition(String songId) {
        int position = 0;
        if (songId != null) {
            for (ListItem item : items) {
                // Only view type 0 is cast, since SongItem.getViewType returns 0.
                if (item.getViewType() == 0) {
                    SongItem songItem = (SongItem) item;
                    if (songId.equals(songItem.getPlaySongId2())) {
                        position = songItem.getMode();
                        // Stops at the first match, so with duplicate ids the earliest item's mode
                        // is returned.
                        break;
                    }
                }
            }
        }
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // Seven view types, so every item type placed in this adapter must return a value from 0
        // to 6.
        return 7;
    }
}
