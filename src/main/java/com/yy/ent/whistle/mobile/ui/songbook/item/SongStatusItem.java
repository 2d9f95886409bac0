/*
 * Status row for one song. createViewHolder inflates song_status_item into a SongStatusHolder, and
 * bindViewHolder gives the title and subtitle views click listeners tied to this item. The song,
 * status and listener fields are package-private, within reach of those listeners.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.R;

/**
 * List item of {@link SongStatus}.
 */
public final class SongStatusItem extends ListItem {

    SongBaseInfo song;

    SongStatus songStatus;

    SongStatusListener listener;

    public SongStatusItem(Context context, SongStatus songStatus, SongStatusListener listener) {
        super(context, 0);
        this.listener = listener;
        this.songStatus = songStatus;
        // A null status is accepted and leaves song null.
        if (songStatus != null) {
            this.song = songStatus.getSong();
        }
    }

    @Override
    public final int getViewType() {
        // View type 2 keeps status rows in their own recycling pool.
        return 2;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.song_status_item, parent, false);
        SongStatusHolder holder = new SongStatusHolder(this, v);
        return holder;
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int selectColor) {
        SongStatusHolder songHolder = (SongStatusHolder) holder;
        // New listeners on every bind point a recycled holder at the item now bound.
        songHolder.subtitle.setOnClickListener(new SubtitleClickListener(this));
        songHolder.title.setOnClickListener(new TitleClickListener(this));
    }

}
