/*
 * Looks up the child views of one playlist row once, when the holder is created, so that
 * SongBookAdapter can fill them on every bind without searching again. Each field is a child found
 * by its id, except container, which is the row view itself and receives the row's click listener.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

/**
 * ListViewHolder for SongBookAdapter
 */
public final class SongBookHolder extends ListViewHolder {
    public ImageView cover;
    public TextView title;
    public TextView count;
    public View openedBadge;
    public View moreButton;
    public TextView ownerName;
    public View container;
    public View divider;

    public SongBookHolder(View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(R.id.iv_songbook_cover);
        title = (TextView) itemView.findViewById(R.id.tv_songbook_title);
        count = (TextView) itemView.findViewById(R.id.tv_songbook_item_count);
        openedBadge = itemView.findViewById(R.id.view_songbook_opened);
        ownerName = (TextView) itemView.findViewById(R.id.tv_user_name);
        moreButton = itemView.findViewById(R.id.btn_songbook_hamburger);
        container = itemView;
        divider = itemView.findViewById(R.id.view_divider);
    }
}
