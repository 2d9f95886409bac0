/*
 * Row that shows one MusicGroup. createViewHolder inflates group_detail_item into a
 * GroupDetailHolder, and bindViewHolder fills in the name, description, cover, member count and
 * badge. A GroupDetailClickHandler on the click area passes taps to the GroupItemListener along
 * with this item's group.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.musicgroup.group.model.MusicGroup;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class GroupDetailItem extends ListItem {

    MusicGroup group;
    GroupItemListener listener;
    
    public GroupDetailItem(Context context, MusicGroup group, GroupItemListener listener) {
        super(context, 4);
        this.group = group;
        this.listener = listener;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the layout root's params while leaving the
        // actual attaching to the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.group_detail_item, parent, false);
        return new GroupDetailHolder(view);
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, int position, int viewType) {
        GroupDetailHolder holder = (GroupDetailHolder) viewHolder;
        if (group != null) {
            holder.title.setText(group.getName());
            holder.subtitle.setText(group.getDescription());
            ImageLoaders.displayImage(group.getCoverUrl(), holder.cover);
            // The activity_group_count resource string serves as the format pattern, and the
            // member count is its only argument.
            holder.status.setText(String.format(getContext().getString(R.string.activity_group_count), group.getMemberCount()));
            // Both branches set the visibility, so a holder that is bound again never keeps the
            // badge state of another group.
            if (group.hasBadge()) {
                holder.badge.setVisibility(View.VISIBLE);
            }else {
                holder.badge.setVisibility(View.GONE);
            }

            holder.clickArea.setOnClickListener(new GroupDetailClickHandler(this));
        }

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
