/*
 * Holds the five child views of an MV list row, found by id under the row root given to the
 * constructor and kept in final fields so binding code can reuse them. A missing id leaves its
 * field null, and a view of another type makes the cast throw ClassCastException.
 */
package com.yy.ent.whistle.mobile.ui.mv.list.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

/**
 * The views of one item_mv row, looked up once per inflated row.
 */
final class MvItemViewHolder extends ListViewHolder {

    final View contentView;
    final View selectButton;
    final ImageView coverView;
    final TextView titleView;
    final TextView playTimesView;

    MvItemViewHolder(View view) {
        super(view);
        contentView = view.findViewById(R.id.mv_item_layout);
        selectButton = view.findViewById(R.id.btn_select);
        coverView = (ImageView) view.findViewById(R.id.favor_mv_cover);
        titleView = (TextView) view.findViewById(R.id.mv_title);
        playTimesView = (TextView) view.findViewById(R.id.mv_played_count);
    }
}
