/*
 * Binds one SongBookInfo playlist into a list_item_collect row held by SongBookHolder. The row
 * shows the cover image, name and song count, plus either the opened badge or the owner name. The
 * whole row gets this item as its click listener, and onClick hands either the playlist or an
 * empty-click event to the SongBookListener. hideCount controls only whether the divider is
 * visible.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * 一个歌单数据
 */
public final class SongBookAdapter extends ListItem implements View.OnClickListener {

    private SongBookInfo songBook;
    private boolean hideCount;
    /**
     * May be null, in which case onClick ignores every click.
     */
    private SongBookListener listener;

    public SongBookAdapter(Context context, SongBookInfo songBookInfo, SongBookListener listener) {
        super(context, 3);
        this.songBook = songBookInfo;
        this.hideCount = false;
        this.listener = listener;
    }

    /**
     * Leaves listener unset. This constructor is reached only through the four-argument
     * constructor, which fills listener in right afterwards.
     */
    private SongBookAdapter(Context context, SongBookInfo songBookInfo, boolean hideCount) {
        super(context, 3);
        this.songBook = songBookInfo;
        this.hideCount = hideCount;
    }
    public SongBookAdapter(Context context, SongBookInfo songBookInfo, boolean hideCount, SongBookListener listener) {
        this(context, songBookInfo, hideCount);
        this.listener = listener;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_collect, parent, false);
        return new SongBookHolder(v);
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int type, int position) {
        SongBookHolder holder = (SongBookHolder) viewHolder;
        SongBookInfo item = songBook;
        // A null playlist leaves the holder's views as they were, including any click listener
        // from an earlier bind.
        if (item != null) {
            ImageLoaders.displayImage(item.getCover(), holder.cover);
            holder.title.setText(item.getSongBookName());
            // label_item_count is a format string that is filled with the playlist's song count.
            holder.count.setText(String.format(getContext()
                    .getString(R.string.label_item_count), item.getSongsCount()));
            // An opened playlist shows the badge and hides the owner. Otherwise the owner name is
            // shown only when it is non-empty.
            if (item.isOpened()) {
                holder.openedBadge.setVisibility(View.VISIBLE);
                holder.ownerName.setVisibility(View.GONE);
            } else {
                holder.openedBadge.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.getUserName())) {
                    holder.ownerName.setVisibility(View.GONE);
                } else {
                    holder.ownerName.setVisibility(View.VISIBLE);
                    holder.ownerName.setText(item.getUserName());
                }
            }
            if (hideCount) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // The listener goes on the container, which is the whole row view.
            holder.container.setOnClickListener(this);
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onClick(View v) {
        if (listener == null || songBook == null) {
            return;
        }
        // A view with the btn_songbook_hamburger id triggers onEmptyClick. Any other view, such as
        // the row, passes the playlist to onSongBookClick.
        if (v.getId() == R.id.btn_songbook_hamburger) {
            listener.onEmptyClick();
        } else {
            listener.onSongBookClick(songBook);
        }
    }
}
