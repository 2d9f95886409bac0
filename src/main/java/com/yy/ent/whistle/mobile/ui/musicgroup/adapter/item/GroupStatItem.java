/*
 * Stat row built on GroupMusicBaseAdapter. createViewHolder inflates group_item_stat into a
 * GroupStatHolder, and bindExtra fills the user avatar, count, name and badge from the inherited
 * model.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class GroupStatItem extends GroupMusicBaseAdapter {

    public GroupStatItem(Context context, GroupDetailItem model) {
        super(context, model);
    }
    
    public GroupStatItem(Context context, GroupDetailItem model, GroupItemListener listener) {
        super(context, model, listener);
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.group_item_stat, parent, false);
        return new GroupStatHolder(view);
    }

    @Override
    protected void bindExtra(GroupMusicHolder groupHolder) {
        // The cast requires the holder made by createViewHolder; any other GroupMusicHolder throws
        // ClassCastException.
        GroupStatHolder holder = (GroupStatHolder) groupHolder;
        ImageLoaders.displayImage(model.getUserAvatar(), R.drawable.default_rank_nickname, holder.avatarView);
        // Only positive counts are shown: 37 prints as 37, while 0 or a negative count leaves the
        // view empty.
        if (model.getCount() > 0L) {
            holder.countView.setText(String.valueOf(model.getCount()));
        }else {
            holder.countView.setText("");
        }
        holder.nameView.setText(model.getUserName());
        // Both branches set the visibility, so a holder bound again does not keep another row's
        // badge.
        if (model.hasBadge()) {
            holder.badgeView.setVisibility(View.VISIBLE);
        }else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }
    
}
