/*
 * List row for the song-book picker dialog: it wraps one DialogImageInfo, inflates
 * layout_dialog_image_item into an ItemViewHolder, and fills the title, an optional subtitle and
 * the icon from that info.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.dialog.model.DialogImageInfo;

final class DialogImageItem extends ListItem {

    public DialogImageItem(Context context,DialogImageInfo song) {
        super(context);
        info = song;
    }

    private DialogImageInfo info;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_image_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int position, int type) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        // With a null info the reused holder keeps showing whatever it last bound.
        if (info != null) {
            //显示标题
            holder.title.setText(info.getTitle());

            //显示副标题
            if(StringUtils2.isNotEmpty(info.getSubTitle())){
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(info.getSubTitle());
            }else{
                holder.subtitle.setVisibility(View.GONE);
            }


            //显示缩略图
            if(info.getIconResId() > 0){
                ImageLoaders.displayResource(info.getIconResId(), holder.icon );
            }else{
                ImageLoaders.displayImage(info.getIconUri(), holder.icon);
            }
        }
    }
}
