/*
 * List item that shows a song book header with the current user's avatar. It also shows the book's
 * name, owner name and song count. A pair of toggle buttons, one visible at a time, sits
 * alongside. The state field picks which toggle is visible on bind. Clicking a toggle swaps the
 * visible button, calls onPlay or onPause on the PlaybackStateCallback, and records the new state.
 * Later rebinds therefore keep the choice. Clicks are routed by view id, unlike the tag-based
 * routing in AlbumItemAdapter.
 */
package com.yy.ent.whistle.mobile.ui.common.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.common.listener.PlaybackStateCallback;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class SongBookItemAdapter extends BaseItemAdapter implements View.OnClickListener {

    private SongBookInfo songBook;

    private int index;

    private PlaybackStateCallback actionListener;

    public static int STATE_NONE = 0;

    public static int STATE_FAVORED = 1;

    public static int STATE_OTHER = 2;

    /**
     * Defaults to 0, the same value as STATE_NONE, so a new item shows the favor button until
     * setState or a click changes it.
     */
    private int state;


    public SongBookItemAdapter(Context context, SongBookInfo songBook, int songType, PlaybackStateCallback listener) {
        super(context, listener);
        this.songBook = songBook;
        this.index = songType;
        this.actionListener = listener;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final View convertView = layoutInflater.inflate(R.layout.item_songbook_song, parent, false);
        convertView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new ItemViewHolder(convertView);
    }

    /**
     * Takes effect on the next bind; visible buttons are not updated here.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    protected void bindItemView(ItemViewHolder holder) {
        super.bindItemView(holder);
        holder.menuButton.setVisibility(View.GONE);
        // Because shareButton is the same view as moreButton, this also hides the more button.
        holder.shareButton.setVisibility(View.GONE);
        holder.removeButton.setVisibility(View.VISIBLE);
        holder.editContainer.setVisibility(View.VISIBLE);
        holder.titleView.setOnClickListener(this);
        // Each toggle button carries its holder as the tag so onClick can reach the sibling button
        // it must reveal.
        holder.favorButton.setTag(holder);
        holder.unfavorButton.setTag(holder);
        holder.favorButton.setOnClickListener(this);
        holder.unfavorButton.setOnClickListener(this);

        // The cover shows the logged-in user's avatar from UserManager, not an image taken from
        // the song book.
        ImageCacheManager.getInstance().loadImage(UserManager.getInstance().getAvatarUrl(), holder.coverImage, 0, 0);
        ImageLoaders.displayImage(UserManager.getInstance().getAvatarUrl(), R.drawable.icon_user_default, holder.coverView);

        // STATE_NONE shows only the favor button and STATE_FAVORED only the other toggle. Any
        // other value, including STATE_OTHER, hides both.
        if (state == STATE_NONE) {
            holder.favorButton.setVisibility(View.VISIBLE);
            holder.unfavorButton.setVisibility(View.GONE);
        } else if (state == STATE_FAVORED) {
            holder.unfavorButton.setVisibility(View.VISIBLE);
            holder.favorButton.setVisibility(View.GONE);
        } else {
            holder.unfavorButton.setVisibility(View.GONE);
            holder.favorButton.setVisibility(View.GONE);
        }
        if (songBook != null) {
            holder.coverView.setTag(ID_COVER);
            holder.titleView.setText(trimToEmpty(songBook.getSongBookName()));
            holder.titleView.requestFocus();
            holder.artistView.setText(songBook.getUserName());
            // Concatenation with "" turns the count into text, for example 12 becomes "12".
            holder.songCountText.setText("" + songBook.getSongsCount());
        }
    }

    public SongBookInfo getSongBook() {
        return songBook;
    }

    /**
     * With a null actionListener both toggles ignore clicks entirely, leaving their visibility and
     * state unchanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_favored:
                if (actionListener != null) {
                    // Relies on bindItemView having set the holder as this view's tag; otherwise
                    // the cast or the field access fails.
                    ItemViewHolder holder = (ItemViewHolder) v.getTag();
                    holder.favorButton.setVisibility(View.VISIBLE);
                    v.setVisibility(View.GONE);
                    actionListener.onPause();
                    state = STATE_NONE;
                }
                break;
            case R.id.iv_favor:
                if (actionListener != null) {
                    // A null song book or one with zero songs does not toggle. Instead it shows
                    // the empty tip through the context, which must be a BaseActivity for that
                    // cast to succeed.
                    if (songBook != null && songBook.getSongsCount() > 0) {
                        ItemViewHolder holder = (ItemViewHolder) v.getTag();
                        holder.unfavorButton.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                        actionListener.onPlay();
                        state = STATE_FAVORED;
                    } else {
                        ((BaseActivity) getContext()).toast(R.string.tip_songbook_empty);
                    }
                }
                break;
            case R.id.tv_songbook_title:
                if (actionListener != null) {
                    String text = ((TextView) v).getText().toString();
                }
                break;
        }
    }
}
