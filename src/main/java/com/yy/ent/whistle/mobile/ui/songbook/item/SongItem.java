/*
 * Row for one song of a public songbook that shows title, artists and cover, plus a thumb control
 * with the song's favor count and state. Play, more and thumb actions go through small listener
 * objects that read this item's package-private song, listener and position fields.
 * SongItemAdapter matches rows by getPlaySongId2 and reads getMode from the match.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.thumbView.ThumbView;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.model.PublicSbkSongInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * List item which is used to display songbook song.
 */
public final class SongItem extends ListItem {

    PublicSbkSongInfo song;

    private SongStatus status;

    private int mode;

    SongItemListener listener;

    /**
     * Fixed at construction; the listeners report this value, not the position passed to
     * bindViewHolder.
     */
    int position;

    public SongItem(Context context, int position, int mode, SongStatus status, SongItemListener listener) {
        super(context);
        this.position = position;
        this.mode = mode;
        this.status = status;
        // The status must be non-null and hold a PublicSbkSongInfo, or construction throws.
        this.song = (PublicSbkSongInfo) status.getSong();
        this.listener = listener;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.song_item, parent, false);
        SongItemHolder holder = new SongItemHolder(this, v);
        // The thumb drawable is set once when the view is created, not on each bind.
        holder.thumbView.setThumbResource(R.drawable.mini_song_item_fav_btn);
        return holder;
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int selectColor) {
        SongItemHolder songHolder = (SongItemHolder) holder;
        songHolder.titleView.setText(song.getSongName());
        songHolder.artistView.setText(ArtistTextUtils.joinNames(song.getArtistNames()));
        ImageLoaders.displayImage(song.getAlbumCover(), songHolder.coverView);

        songHolder.playView.setOnClickListener(new SongPlayClickListener(this));
        songHolder.moreView.setOnClickListener(new SongMoreClickListener(this));

        ThumbView thumbView = songHolder.thumbView;
        PublicSbkSongInfo songInfo = song;
        if (thumbView != null && songInfo != null) {
            // Not-ready songs show as unfavored and disabled; favored and other states enable the
            // control and set its state from the favor flag, each with the favor count.
            if (songInfo.getThumbState() == ThumbState.STATE_NOT_READY) {
                thumbView.setEnabled(false);
                thumbView.setState(false, songInfo.getFavorCount());
            } else if (songInfo.getThumbState() == ThumbState.STATE_FAVORED) {
                thumbView.setEnabled(true);
                thumbView.setState(true, songInfo.getFavorCount());
            } else {
                thumbView.setEnabled(true);
                thumbView.setState(false, songInfo.getFavorCount());
            }
        }

        songHolder.thumbView.setThumbListener(new SongThumbListener(this));
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns null only when status is null; this play id is what SongItemAdapter.findPosition
     * compares against.
     */
    public String getPlaySongId2() {
        return status != null ? status.getSong().getPlaySongId() : null;
    }
}
