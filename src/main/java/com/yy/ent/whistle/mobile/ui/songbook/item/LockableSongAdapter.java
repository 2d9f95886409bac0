/*
 * Song list item that binds like its parent, then greys out the title and subtitle when locked and
 * reports itself not enabled so it cannot be chosen; the lock is fixed at construction.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.content.Context;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SongViewHolder;

/**
 * 禁用时标题与副标题置灰，且不可选中。
 */
public final class LockableSongAdapter extends SongListItem {

    private boolean disabled;

    public LockableSongAdapter(Context context, PlaySong song, boolean disable) {
        super(context, song);
        this.disabled = disable;
    }

    @Override
    public void bindViewHolder(ListViewHolder _holder, int position, int payload) {
        super.bindViewHolder(_holder, position, payload);
        SongViewHolder holder = (SongViewHolder) _holder;
        // Both states are set explicitly because a reused holder may still carry the enabled state
        // of the item it showed before; nothing changes when there is no song.
        if (song != null) {
            if (disabled) {
                holder.titleView.setEnabled(false);
                holder.subtitleView.setEnabled(false);
            } else {
                holder.titleView.setEnabled(true);
                holder.subtitleView.setEnabled(true);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return !disabled;
    }

}
