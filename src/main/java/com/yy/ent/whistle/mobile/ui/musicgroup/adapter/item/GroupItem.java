/*
 * Row for one UiGroupVo. bindViewHolder writes its text into a GroupHolder, loads the icon, and
 * wires two handlers that read this item's fields when tapped. ItemClickHandler on the join
 * container calls itemClickListener, and GroupJoinClickHandler on the menu title calls
 * joinListener. Both listeners are set through setters and may stay null, in which case taps do
 * nothing.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class GroupItem extends ListItem {

    ItemClickListener itemClickListener;
    GroupJoinListener joinListener;
    UiGroupVo group;

    public GroupItem(Context context, UiGroupVo model) {
        super(context, 1);
        this.group = model;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.row_group, null);
        return new GroupHolder(view);
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, int position, int viewType) {
        GroupHolder holder = (GroupHolder) viewHolder;
        if (group != null) {
            holder.title.setText(group.getTitle());
            // The count is concatenated with a fixed suffix, so 12 members show as 12 directly
            // followed by that text.
            holder.memberCount.setText(group.getMembersSize() + "人加入");
            holder.menuTitle.setText(group.getMenuTitle());
            if (!TextUtils.isEmpty(group.getDescription())) {
                holder.description.setVisibility(View.VISIBLE);
                // The description is wrapped in # on both sides, so rock shows as #rock#. When the
                // description is empty the view goes INVISIBLE and still keeps its space.
                holder.description.setText("#" + group.getDescription() + "#");
            } else {
                holder.description.setVisibility(View.INVISIBLE);
            }
            // type 0 shows the join menu in place of the icon
            if(group.getType()==0) {
                holder.avatar.setVisibility(View.GONE);
                holder.menuTitle.setVisibility(View.VISIBLE);
                holder.menuTitle.setOnClickListener(new GroupJoinClickHandler(this));
            }else {
                holder.avatar.setVisibility(View.VISIBLE);
                holder.menuTitle.setVisibility(View.GONE);
                // Clearing the listener stops a holder that was last bound as type 0 from still
                // firing join clicks.
                holder.menuTitle.setOnClickListener(null);
            }
            holder.joinButton.setOnClickListener(new ItemClickHandler(this));
            ImageView imageView = holder.icon;
            ImageLoaders.displayImage(group.getIconUrl(), imageView);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
    
    public void setJoinListener(GroupJoinListener listener) {
        this.joinListener = listener;
    }
    
    @Override
    public boolean isEnabled() {
        return false;
    }
}
