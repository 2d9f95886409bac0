/*
 * List item that shows one GroupCoverInfo as an image and forwards taps on its container to a
 * GroupItemActionListener, passing this item.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class GroupInfoAdapter extends ListItem {
	
	private GroupCoverInfo data;

	/**
	 * Package-private so that GroupInfoClickListener reads it at tap time; a listener set after
	 * binding still takes effect.
	 */
	GroupItemActionListener listener;


	public GroupInfoAdapter(Context context, GroupCoverInfo data) {
        super(context);
        
        this.data = data;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
    	View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_info_adapter, parent, false);
    	return new ImageHolder(view);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int itemViewType) {
        super.bindViewHolder(holder, position, itemViewType);
        
        ImageHolder item = (ImageHolder)holder;
        // A non-empty title goes to ImageLoaders.displayFile as the image source; an empty or null
        // title falls back to the icon resource.
        if (!TextUtils.isEmpty(data.getTitle())) {
        	ImageLoaders.displayFile(data.getTitle(), item.image);
        } else {
        	item.image.setImageResource(data.getIconRes());
        }
        
        // Each bind attaches a new listener, replacing the one left by an earlier bind of this
        // holder.
        item.container.setOnClickListener(new GroupInfoClickListener(this));
    }

    public final void setListener(GroupItemActionListener listener) {
        this.listener = listener;
    }

	public final GroupCoverInfo getData() {
		return data;
	}
}
