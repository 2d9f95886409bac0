package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.view.View;
import android.widget.AdapterView;

import me.nereo.multi_image_selector.model.ImageItem;

/**
 * A grid cell: the camera tile takes a photo; an image is picked (single mode) or toggled (multi
 * mode), and its mark redrawn.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final MultiImageSelectorFragment fragment;
    final int mode;

    GridItemClickListener(MultiImageSelectorFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.mImageAdapter.isShowCamera() && position == 0) {
            fragment.showCameraAction();
        } else {
            ImageItem image = (ImageItem) parent.getAdapter().getItem(position);
            fragment.selectImageFromGrid(image, mode);
            fragment.updateProgressPartly(image, position);
        }
    }
}
