/*
 * Extends the local song row with two extra display states. The first is a highlighted mode, set
 * through setHighlighted, which swaps the overlay and duration for the frame and placeholder
 * views. The second colours the title, subtitle and duration when the row's song is the one
 * PlayerController's service reports as playing. The parent's bind runs first, and these views are
 * overridden afterwards.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.content.Context;
import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.list.SongViewHolder;

/**
 * List item for a song that highlights the song currently playing
 */
public final class NowPlayingAdapter extends SongStatusAdapter {
    private boolean highlighted;

    public NowPlayingAdapter(Context context, SongStatus songStatus, ClickMoreListener listener) {
        super(context, songStatus, listener);
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int position, int type) {
        // The parent bind must run first so that the overlay visibility chosen below replaces the
        // one it set from the disk type.
        super.bindViewHolder(viewHolder, position, type);
        SongViewHolder holder = (SongViewHolder) viewHolder;
        holder.moreButton.setVisibility(View.VISIBLE);
        holder.durationView.setText("" + position);
        // highlighted is read only at bind time, so a change shows only after the row is bound
        // again.
        if (highlighted) {
            holder.frameView.setVisibility(View.VISIBLE);
            holder.overlayContainer.setVisibility(View.GONE);
            holder.placeholderView.setVisibility(View.VISIBLE);
            holder.durationView.setVisibility(View.GONE);
        } else {
            holder.frameView.setVisibility(View.GONE);
            holder.overlayContainer.setVisibility(View.VISIBLE);
            holder.placeholderView.setVisibility(View.GONE);
            holder.durationView.setVisibility(View.VISIBLE);
        }
        // With no play service, the colours are left untouched and keep whatever an earlier bind
        // set.
        if (PlayerController.playService != null) {
            PlaySong playSong = PlayerController.playService.getCurPlaySong();
            // Songs are matched by their play song id. A match turns all three texts to
            // text_highlight, and anything else turns them to text_black.
            if (playSong != null && playSong.getPlaySongId().equals(song.getPlaySongId())) {
                holder.titleView.setTextColor(getContext().getResources().getColor(
                        R.color.text_highlight));
                holder.subtitleView.setTextColor(getContext().getResources().getColor(
                        R.color.text_highlight));
                holder.durationView.setTextColor(getContext().getResources().getColor(
                        R.color.text_highlight));
            } else {
                holder.titleView.setTextColor(getContext().getResources().getColor(
                        R.color.text_black));
                holder.subtitleView.setTextColor(getContext().getResources().getColor(
                        R.color.text_black));
                holder.durationView.setTextColor(getContext().getResources().getColor(
                        R.color.text_black));
            }
        }
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
