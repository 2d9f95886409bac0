/*
 * One row of the play list for a single PlaySong. createViewHolder inflates the row layout into a
 * PlayListItemHolder. bindViewHolder marks the row selected, attaches a click listener for its
 * position, and sets the title, artist names and duration. The selected flag, set by
 * PlayListFragment, chooses brand-highlight colors for the playing row and primary or secondary
 * colors for the others.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;

/**
 * 播放列表中的item
 */
public final class PlayListItem extends ListItem {

    /**
     * Set by PlayListFragment through setItemListener, with the fragment itself as the value.
     */
    PageCallback itemListener;

    protected PlaySong song;

    private boolean playing;

    public PlayListItem(Context context, PlaySong song) {
        super(context);
        this.song = song;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.layout_play_list_item, parent, false);

        return new PlayListItemHolder(v);
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, int position, int width) {
        super.bindViewHolder(holder, position, width);
        PlayListItemHolder playListItemHolder = (PlayListItemHolder) holder;
        // The view's selected state mirrors the item's flag so the row layout can style it.
        playListItemHolder.itemView.setSelected(isSelected());
        playListItemHolder.itemView
                .setOnClickListener(new PlayListItemClickListener(this, position));

        // With a null song only the selected state and the click listener are applied.
        if (song != null) {
            // 被选中
            if (isSelected()) {
                playListItemHolder.titleView.setTextColor(getContext().getResources()
                        .getColor(R.color.common_brand_highlight));
                playListItemHolder.artistView.setTextColor(getContext().getResources()
                        .getColor(R.color.common_brand_highlight));
                playListItemHolder.durationView.setTextColor(getContext().getResources()
                        .getColor(R.color.common_brand_highlight));
            } else {

                playListItemHolder.titleView.setTextColor(getContext().getResources()
                        .getColor(R.color.common_text_primary));
                playListItemHolder.artistView.setTextColor(getContext().getResources()
                        .getColor(R.color.common_text_secondary));
                playListItemHolder.durationView.setTextColor(getContext().getResources()
                        .getColor(R.color.common_text_secondary));
            }

            playListItemHolder.titleView.setText(song.getName());
            playListItemHolder.artistView.setText(ArtistTextUtils.joinNames(song.getArtists()));
            // The duration is multiplied by 1000L as a long, so the product cannot overflow int;
            // 215 becomes 215000 before formatting.
            playListItemHolder.durationView.setText(DateUtils.formatDuration(song
                    .getDuration() * 1000L));
        }
    }

    public void setItemListener(PageCallback itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 播放/暂停
     *
     * @param playing 是否正在播放
     */
    public void setPlaying(boolean playing) {
        // Only stores the flag; PlayListFragment sets it for the selected row.
        this.playing = playing;
    }
}
