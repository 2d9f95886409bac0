/*
 * Comment-list item that shows one song in the item_song layout: its cover, its name and the
 * joined artist names. Tapping the action view goes through a SongPlayClickListener2 built around
 * this item, which calls the play listener if one was set with setPlayListener; without a listener
 * the tap does nothing.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class SongItemAdapter extends CommentItemBase {

    private SongBaseInfo song;
    /**
     * Package-visible so SongPlayClickListener2 can read it at click time; it may stay null.
     */
    PlayListener playListener;

    public SongItemAdapter(Context context, SongBaseInfo song) {
        super(context);
        this.song = song;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_song, parent, false);
        return new SongViewHolder(this, view);
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, int position, int payload) {
        SongViewHolder h = (SongViewHolder) holder;
        if (song != null) {
            ImageLoaders.displayImage(song.getSongAlbumCover(), h.cover);
            h.title.setText(song.getName());
            h.artist.setText(ArtistTextUtils.joinNames(song.getArtistNames()));
            h.action.setOnClickListener(new SongPlayClickListener2(this));
        } else {
            // With no song, every view is cleared and the click listener removed, so a reused
            // holder shows nothing from an earlier song.
            ImageLoaders.displayImage(null, h.cover);
            h.title.setText("");
            h.artist.setText("");
            h.action.setOnClickListener(null);
        }
    }

    public final void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }
}
