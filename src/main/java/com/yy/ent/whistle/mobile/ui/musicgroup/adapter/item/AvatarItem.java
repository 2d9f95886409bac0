/*
 * Builds the avatar cell. createViewHolder inflates R.layout.avatar_item into an AvatarHolder, and
 * bindViewHolder hands the member's avatar URL and that holder's ImageView to ImageLoaders.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupMember;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * Cell that shows one group member's avatar. Unlike the other items, it uses the ListItem
 * constructor that takes no number.
 */
public final class AvatarItem extends ListItem {

    private GroupMember model;

    public AvatarItem(Context context, GroupMember model) {
        super(context);
        this.model = model;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.avatar_item, null);
        return new AvatarHolder(view);
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, int position, int viewType) {
        super.bindViewHolder(viewHolder, position, viewType);
        // The cast holds only for holders made by createViewHolder above; a holder of any other
        // type throws ClassCastException.
        AvatarHolder holder = (AvatarHolder) viewHolder;
        // With a null member nothing is loaded, so the image view keeps whatever it showed before.
        if (model != null) {
            ImageLoaders.displayImage(model.getAvatarUrl(), holder.avatar);
        }
    }
    
}
