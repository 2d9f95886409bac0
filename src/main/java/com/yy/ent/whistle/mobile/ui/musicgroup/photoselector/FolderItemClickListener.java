/*
 * Handles a tap in the folder popup list by reloading the image grid for either all images or one
 * folder, updating the category label and camera tile, marking the chosen folder, closing the
 * popup and scrolling the grid to the top.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.yy.ent.whistle.mobile.R;

import me.nereo.multi_image_selector.model.Folder;

final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final MultiImageSelectorFragment fragment;

    FolderItemClickListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the all-images entry: loader 0 restarts with no arguments and the camera
        // tile is shown.
        if (position == 0) {
            fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, fragment.mLoaderCallback);
            fragment.mCategoryText.setText(R.string.folder_all);
            fragment.mImageAdapter.setShowCamera(true);
        } else {
            // Other positions pass the folder path to loader 1; a null item skips the reload and
            // label change but still hides the camera tile.
            Folder item = (Folder) parent.getAdapter().getItem(position);
            if (null != item) {
                Bundle bundle = new Bundle();
                bundle.putString("path", item.path);
                fragment.getActivity().getSupportLoaderManager().restartLoader(1, bundle, fragment.mLoaderCallback);
                fragment.mCategoryText.setText(item.name);
            }
            fragment.mImageAdapter.setShowCamera(false);
        }
        fragment.mFolderAdapter.setSelectIndex(position);
        fragment.mFolderPopupWindow.dismiss();

        fragment.mGridView.smoothScrollToPosition(0);
    }
}
