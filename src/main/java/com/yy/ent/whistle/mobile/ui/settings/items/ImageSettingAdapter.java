/*
 * Builds a setting row of view type 3 whose accessory area shows a gray arrow image. Binding is
 * left to SettingAdapter, so the row shows its title, subtitle and enabled state and forwards
 * clicks like any other row.
 */
package com.yy.ent.whistle.mobile.ui.settings.items;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class ImageSettingAdapter extends SettingAdapter {
    public ImageSettingAdapter(Context context, SettingItem item, OnItemClickListener listener) {
        super(context, 3, item, listener);
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        SettingViewHolder viewHolder = (SettingViewHolder) super.createViewHolder(parent);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.gray_arrow);
        // CENTER_INSIDE keeps the arrow at its own size unless the full-height container is
        // smaller.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        viewHolder.accessoryContainer.addView(imageView);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return viewHolder;
    }
}
