/*
 * Shows a song row with a remark toggle icon in its overlay area, and the icon reflects the
 * selected flag fixed at construction. createViewHolder adds the icon, and bindViewHolder finds it
 * again and sets its image and click listener. onClick reports the row, its flag and its song to
 * the RemarkListener, which decides what changes.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SongViewHolder;

/**
 * List item for a song in remark mode
 */
public final class RemarkAdapter extends SongListItem implements View.OnClickListener {
    /**
     * Set only by the constructor. This class never flips it, so a different state needs a
     * different RemarkAdapter.
     */
    private boolean selected;
    private RemarkListener remarkListener;

    public RemarkAdapter(Context context, PlaySong song, RemarkListener remarkListener,
            boolean selected) {
        super(context, song);
        this.selected = selected;
        this.remarkListener = remarkListener;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        SongViewHolder holder = (SongViewHolder) super.createViewHolder(parent);
        ImageView remarkBtn = new ImageView(getContext());
        remarkBtn.setImageResource(R.drawable.icon_remark_unchecked);
        // The icon is added to overlayContainer so that bindViewHolder can fetch it back as child
        // 0. Anything placed in front of it would break that lookup and the cast.
        holder.overlayContainer.addView(remarkBtn);
        FrameLayout.LayoutParams params = createLayoutParams(getContext().getResources().getDimensionPixelSize(
                R.dimen.remark_icon_height), getContext().getResources().getDimensionPixelSize(
                R.dimen.remark_icon_width));
        // Sets equal left and right margins of remark_number and no vertical margin.
        params.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.remark_number),
                0, getContext().getResources().getDimensionPixelSize(R.dimen.remark_number), 0);
        remarkBtn.setLayoutParams(params);
        return holder;
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int type, int position) {
        super.bindViewHolder(viewHolder, type, position);
        SongViewHolder holder = (SongViewHolder) viewHolder;
        ImageView remarkBtn = (ImageView) holder.overlayContainer.getChildAt(0);
        remarkBtn.setOnClickListener(this);
        // Without a song, the icon keeps whatever image it had, although the click listener is
        // still set.
        if (song != null) {
            if (selected) {
                remarkBtn.setImageResource(R.drawable.icon_remark_checked);
            } else {
                remarkBtn.setImageResource(R.drawable.icon_remark_unchecked);
            }
        }
    }

    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final void onClick(View v) {
        if (remarkListener != null) {
            remarkListener.onRemarkBtnClick(this, selected, song);
        }
    }
}
