/*
 * Caches a container and an image view, looked up once from an inflated row view.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class ImageHolder extends ListViewHolder {

    LinearLayout container;
    ImageView image;

    public ImageHolder(View view) {
        super(view);
        // The view with id container_join must be a LinearLayout, or this cast throws
        // ClassCastException.
        container = (LinearLayout) view.findViewById(R.id.container_join);
        image = (ImageView) view.findViewById(R.id.image);
    }
}
