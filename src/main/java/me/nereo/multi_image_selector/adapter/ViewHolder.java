package me.nereo.multi_image_selector.adapter;

import android.view.View;
import android.widget.ImageView;

import me.nereo.multi_image_selector.R;

/**
 * The views of one image cell of the grid; kept as the cell's tag.
 */
public final class ViewHolder {

    final ImageGridAdapter adapter;
    public ImageView image;
    public ImageView indicator;

    ViewHolder(ImageGridAdapter adapter, View view) {
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.image);
        indicator = (ImageView) view.findViewById(R.id.checkmark);
        view.setTag(this);
    }
}
