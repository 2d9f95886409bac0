/*
 * Caches the views of a row_group row so that GroupItem can fill the title, count, tag, menu
 * title, icon and avatar, and attach its click handlers on each bind.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class GroupHolder extends ListViewHolder {

    ImageView icon;
    TextView title;
    TextView memberCount;
    TextView description;
    TextView menuTitle;
    ImageView avatar;

    View joinButton;

    public GroupHolder(View view) {
        super(view);
        // Names and ids differ here: icon is img_head, avatar is the view whose id is icon, and
        // description is txt_tag.
        icon = (ImageView) view.findViewById(R.id.img_head);
        title = (TextView) view.findViewById(R.id.txt_name);
        description = (TextView) view.findViewById(R.id.txt_tag);
        memberCount = (TextView) view.findViewById(R.id.txt_people_num);
        menuTitle = (TextView) view.findViewById(R.id.menu_title);
        joinButton = view.findViewById(R.id.container_join);
        avatar = (ImageView) view.findViewById(R.id.icon);
    }

}
