/*
 * Caches a room_item row's views, plus the root view and the RoomItem that created the holder, so
 * that RoomItem can set the text, cover and click listeners on each bind.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class RoomHolder extends ListViewHolder {


    final RoomItem adapter;
    ImageView cover;
    TextView hostName;
    TextView roomName;
    TextView status; //no use
    View actionButton; 
    View itemView;

    public RoomHolder(RoomItem item, View view) {
        super(view);
        this.adapter = item;
        // itemView keeps the root view so that RoomItem can make the whole row clickable,
        // separately from the action button.
        this.itemView = view;
        cover = (ImageView) view.findViewById(R.id.img_avatar);
        hostName = (TextView) view.findViewById(R.id.txt_host_name);
        roomName = (TextView) view.findViewById(R.id.txt_title);
        status = (TextView) view.findViewById(R.id.txt_status);
        actionButton = view.findViewById(R.id.btn_action);
    }
}
