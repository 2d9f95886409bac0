/*
 * Holds the icon, title and subtitle views of one picker row, looked up by id once when the holder
 * is built, so DialogImageItem can bind without searching the layout again.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class ItemViewHolder extends ListViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public ItemViewHolder(View view) {
        super(view);

        icon = (ImageView) view.findViewById(R.id.icon);
        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.sub_title);

    }
}
