/*
 * View holder that looks up, once per inflated item, every view that the group item adapters use.
 * The fields are package-private so the adapters in this package read them directly.
 */
package com.yy.ent.whistle.mobile.ui.common.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.framework.image.RecycleImageView;
import com.yy.ent.whistle.mobile.R;

/**
 * findViewById returns null for an id the inflated layout does not contain, so a field is only
 * usable when the adapter's layout has that view. A casted lookup throws ClassCastException if the
 * found view has a different type.
 */
public final class ItemViewHolder extends ListViewHolder {

    ImageView coverView;

    TextView titleView;

    TextView artistView;

    View moreButton;

    View extraButton;

    TextView extraText;

    TextView countText;

    View playButton;

    View divider;

    RecycleImageView coverImage;

    View editContainer;

    View menuButton;

    View shareButton;

    View removeButton;

    TextView songCountText;

    ImageView favorButton;

    TextView unfavorButton;

    public ItemViewHolder(View v) {
        super(v);
        coverView = (ImageView)v.findViewById(R.id.cover);
        titleView = (TextView)v.findViewById(R.id.tv_songbook_title);
        artistView = (TextView)v.findViewById(R.id.tv_songbook_author);
        moreButton = v.findViewById(R.id.btn_more);
        extraButton = v.findViewById(R.id.btn_quick);
        coverImage = (RecycleImageView)v.findViewById(R.id.cover_image);
        countText = (TextView)v.findViewById(R.id.tv_count);
        divider = v.findViewById(R.id.line_divider);
        playButton = v.findViewById(R.id.btn_play);
        editContainer = v.findViewById(R.id.llay_edit);
        // looked up with the same id as the more button
        shareButton = v.findViewById(R.id.btn_more);
        removeButton = v.findViewById(R.id.btn_del);
        menuButton = v.findViewById(R.id.iv_detail);
        extraText = (TextView)v.findViewById(R.id.tv_share);
        songCountText = (TextView)v.findViewById(R.id.tv_count_songcount);
        favorButton = (ImageView)v.findViewById(R.id.iv_favor);
        unfavorButton = (TextView)v.findViewById(R.id.tv_favored);
    }
}
