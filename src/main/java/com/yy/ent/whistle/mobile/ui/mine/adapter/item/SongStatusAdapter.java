/*
 * Shows the song from a SongStatus as a list row with a menu button in the overlay area, and
 * forwards button taps to a ClickMoreListener together with that status. createViewHolder adds the
 * button once per holder. bindViewHolder sets overlay and play-indicator visibility from the
 * file's disk type and reattaches the listener, and onClick filters taps by the button id.
 * NowPlayingAdapter builds on this class and overrides bindViewHolder.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SongViewHolder;

/**
 * List item for a local song with a more button
 */
public class SongStatusAdapter extends SongListItem implements View.OnClickListener {
    private SongStatus songStatus;
    private ClickMoreListener listener;

    /**
     * songStatus must not be null, since the song is read from it here. This overload passes 0 as
     * the extra ListItem argument.
     */
    public SongStatusAdapter(Context context, SongStatus songStatus, ClickMoreListener listener) {
        super(context, 0, songStatus.getSong());
        this.listener = listener;
        this.songStatus = songStatus;
    }

    /**
     * flag is never read. It only selects this overload, which calls the two-argument parent
     * constructor.
     */
    public SongStatusAdapter(Context context, SongStatus songStatus, ClickMoreListener listener, byte flag) {
        super(context, songStatus.getSong());
        this.listener = listener;
        this.songStatus = songStatus;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        SongViewHolder holder = (SongViewHolder) super.createViewHolder(parent);
        ImageButton ib = new ImageButton(getContext());
        ib.setImageResource(R.drawable.btn_selector_hamburger);
        ib.setBackgroundResource(R.drawable.btn_selector_transparent);
        // onClick checks for the btn_hamburger id, so clicks from other views are ignored.
        ib.setId(R.id.btn_hamburger);
        // The button is added as the overlay's child 0, which bindViewHolder relies on when it
        // fetches the button back.
        holder.overlayContainer.addView(ib);
        ib.setLayoutParams(new FrameLayout.LayoutParams(getContext().getResources()
                .getDimensionPixelSize(R.dimen.play_button_size), FrameLayout.LayoutParams.MATCH_PARENT));
        return holder;
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, int type, int position) {
        super.bindViewHolder(viewHolder, type, position);
        SongViewHolder holder = (SongViewHolder) viewHolder;
        if (songStatus != null) {
            // THIRD hides both the overlay and the play indicator. NO_EXIST keeps the overlay but
            // hides the indicator, and any other type shows both.
            if (songStatus.getDiskType() == SongStatus.FileDiskType.THIRD) {
                holder.overlayContainer.setVisibility(View.GONE);
                holder.playIndicator.setVisibility(View.GONE);
            } else if (songStatus.getDiskType() == SongStatus.FileDiskType.NO_EXIST) {
                holder.overlayContainer.setVisibility(View.VISIBLE);
                holder.playIndicator.setVisibility(View.GONE);
            } else {
                holder.overlayContainer.setVisibility(View.VISIBLE);
                holder.playIndicator.setVisibility(View.VISIBLE);
            }
        }
        ((ImageView) holder.overlayContainer.getChildAt(0)).setOnClickListener(this);
    }

    /**
     * The name of the row's song, null without one.
     */
    public final String getSongName() {
        return getSong() == null ? null : getSong().getName();
    }

    public final SongStatus getSongStatus() {
        return songStatus;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_hamburger && listener != null) {
            listener.onClickMore(songStatus);
        }
    }

}
