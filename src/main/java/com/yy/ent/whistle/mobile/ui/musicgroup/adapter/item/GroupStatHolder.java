/*
 * Extends GroupMusicHolder with the count, name, avatar and badge views of the group_item_stat
 * layout, which GroupStatItem.bindExtra fills.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;

final class GroupStatHolder extends GroupMusicHolder {

    TextView countView;
    TextView nameView;
    ImageView avatarView;
    View badgeView;
    
    public GroupStatHolder(View view) {
        super(view);
        countView = (TextView) view.findViewById(R.id.txt_count);
        nameView = (TextView) view.findViewById(R.id.txt_title);
        // avatarView comes from img_rank_avatar and nameView from txt_title.
        avatarView = (ImageView) view.findViewById(R.id.img_rank_avatar);
        badgeView = view.findViewById(R.id.badge);
    }

}
