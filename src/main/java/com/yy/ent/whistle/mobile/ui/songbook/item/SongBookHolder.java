/*
 * Caches the views of a songbook header row: title, subtitle, author text, cover, favor and share
 * buttons, avatar and root. They are looked up once so SongBookItem can bind them and attach its
 * click handler.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.framework.image.RecycleImageView;
import com.yy.ent.whistle.mobile.R;

final class SongBookHolder extends ListViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView countView;
    public ImageView coverView;
    public View favorButton;
    public View shareButton;
    public RecycleImageView avatar;
    public View root;
    public SongBookHolder(SongBookItem item, View v) {
        super(v);
        titleView = (TextView) v.findViewById(R.id.songbook_name_tv);
        subtitleView = (TextView) v.findViewById(R.id.songbook_subtitle);
        // This view holds the author and group line that SongBookItem builds with ArtistTextUtils.
        countView = (TextView) v.findViewById(R.id.songbook_author_tv);
        coverView = (ImageView) v.findViewById(R.id.songbook_cover_iv);
        favorButton = v.findViewById(R.id.favor_button);
        shareButton = v.findViewById(R.id.share_button);
        avatar = (RecycleImageView) v.findViewById(R.id.authpor_avatar_iv);
        // Kept so the whole row can be enabled and made clickable; clicks on it reach onMoreClick.
        root = v;
    }
}
