/*
 * Row for one RoomInfo that acts as its own click listener. bindViewHolder attaches this item to
 * both the action button and the whole row, and onClick tells them apart by view id. A tap on
 * btn_action calls onRoomEnter and any other tap calls onRoomOptionClick, both with this item's
 * room.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class RoomItem extends ListItem implements View.OnClickListener {

    private RoomInfo room;
    private RoomListener listener;

    public RoomItem(Context context, RoomInfo room, RoomListener listener) {
        super(context, 1);
        this.room = room;
        this.listener = listener;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.room_item, parent, false);
        return new RoomHolder(this, view);
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, int position, int viewType) {
        RoomHolder holder = (RoomHolder) viewHolder;
        // Text and cover are written only when room is non-null; otherwise the views keep their
        // earlier content.
        if (room != null) {
            holder.actionButton.setOnClickListener(this);
            holder.itemView.setOnClickListener(this);
            ImageLoaders.displayImage(room.getHostImg(), holder.cover);
            holder.roomName.setText(room.getRoomName());
            holder.hostName.setText(room.getHostName());
        }else {
            holder.actionButton.setClickable(false);
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        // A null listener turns every tap into a no-op.
        if (listener != null) {
            if (v.getId() == R.id.btn_action) {
                listener.onRoomEnter(room);
            }else {
                listener.onRoomOptionClick(room);
            }
        }
    }

}
