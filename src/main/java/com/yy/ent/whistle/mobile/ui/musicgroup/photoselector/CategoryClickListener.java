package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.view.View;

/**
 * The folder button: opens the folder list over the grid, or closes it when it is open.
 */
final class CategoryClickListener implements View.OnClickListener {
    final MultiImageSelectorFragment fragment;

    CategoryClickListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.mFolderPopupWindow == null) {
            fragment.createPopupFolderList(fragment.mGridView.getWidth(), fragment.mGridView.getHeight());
        }
        if (fragment.mFolderPopupWindow.isShowing()) {
            fragment.mFolderPopupWindow.dismiss();
        } else {
            fragment.mFolderPopupWindow.show();
            // The list opens at the folder shown now.
            int index = fragment.mFolderAdapter.getSelectIndex();
            fragment.mFolderPopupWindow.getListView().setSelection(index == 0 ? index : index - 1);
        }
    }
}
