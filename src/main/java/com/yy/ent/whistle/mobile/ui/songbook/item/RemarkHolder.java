/*
 * Caches the views of one songbook remark row: avatar, thumb control, nick, time and content. They
 * are found once in the inflated layout so RemarkItem can bind them directly.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.thumbView.ThumbView;
import com.yy.ent.whistle.mobile.R;

public final class RemarkHolder extends ListViewHolder {

    public ImageView avatar;
    public ThumbView thumbView;
    public TextView nickView;
    public TextView timeView;
    public TextView contentView;

    public RemarkHolder(RemarkItem item, View v) {
        super(v);
        avatar = (ImageView) v.findViewById(R.id.avatar_iv);
        // The thumb control is looked up under fav_button, the same id the song row uses for its
        // thumb.
        thumbView = (ThumbView) v.findViewById(R.id.fav_button);
        nickView = (TextView) v.findViewById(R.id.user_nick_tv);
        timeView = (TextView) v.findViewById(R.id.time_tv);
        contentView = (TextView) v.findViewById(R.id.songbook_remark_tv);
    }
}
