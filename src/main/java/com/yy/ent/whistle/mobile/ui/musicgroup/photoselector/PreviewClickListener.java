package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.content.Intent;
import android.view.View;

/**
 * The preview button: shows the selected images in PhotoPreviewActivity, whose result (the paths
 * still checked, under "paths") comes back to the fragment with request code 150.
 */
final class PreviewClickListener implements View.OnClickListener {
    final MultiImageSelectorFragment fragment;

    PreviewClickListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(BasePhotoPreviewActivity.KEY_PHOTOS, fragment.resultList);
        intent.putExtra(BasePhotoPreviewActivity.KEY_POSITION, 0);
        fragment.startActivityForResult(intent, 150);
    }
}
