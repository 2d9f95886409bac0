/*
 * Song list row that lays a centered hint text over the base song row and shows or hides it
 * according to a flag fixed at construction. createViewHolder builds the base holder and adds the
 * styled hint to its overlay container. bindViewHolder binds the base row, then finds the hint
 * again as the overlay's first child and sets its visibility.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SongViewHolder;

public final class EmptyHintItem extends SongListItem {

    /**
     * Set only by the constructors; it decides the hint's visibility on every bind that has a
     * song.
     */
    private boolean visible;

    public EmptyHintItem(Context context, PlaySong song, boolean visible) {
        super(context, 0, song);
        this.visible = visible;
    }

    // Uses the base item's two-argument constructor
    public EmptyHintItem(Context context, PlaySong song, boolean visible, byte flag) {
        super(context, song);
        this.visible = visible;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        SongViewHolder viewHolder = (SongViewHolder) super.createViewHolder(parent);
        TextView hint = new TextView(getContext());
        hint.setText(R.string.account_online_tip);
        hint.setTextColor(getContext().getResources().getColor(R.color.light_light_gray));
        // The dimension is already in pixels, so it is applied with the pixel unit to avoid
        // scaling it twice.
        hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.song_item_titile));
        hint.setBackgroundResource(R.drawable.expand_notics2);
        viewHolder.overlayContainer.addView(hint);
        // Width comes from listItemSize and height from the expand notice size; the margin_5 side
        // margins inset the hint horizontally.
        FrameLayout.LayoutParams layoutParams = createLayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.listItemSize),
                getContext().getResources().getDimensionPixelSize(R.dimen.song_item_expand_notice_size));
        layoutParams.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.margin_5),
                0, getContext().getResources().getDimensionPixelSize(R.dimen.margin_5), 0);
        hint.setGravity(Gravity.CENTER);
        hint.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int selectColor) {
        super.bindViewHolder(holder, position, selectColor);
        SongViewHolder viewHolder = (SongViewHolder) holder;
        // Relies on the hint being child 0 of the overlay, the order set up in createViewHolder.
        TextView hint = (TextView) viewHolder.overlayContainer.getChildAt(0);
        // With no song the visibility is left untouched, so a recycled holder keeps the state from
        // its previous row.
        if (song != null) {
            if (visible) {
                hint.setVisibility(View.VISIBLE);
            } else {
                hint.setVisibility(View.GONE);
            }
        }

    }

    public boolean isVisible() {
        return visible;
    }
}
