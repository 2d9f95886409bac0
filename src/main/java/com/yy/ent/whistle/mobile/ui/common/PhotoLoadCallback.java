/*
 * Listener for the full-size load started by PhotoItemView.loadImage. When that load starts, it
 * loads the thumbnail URL into the owner's small image view. When the load completes, it marks the
 * owner loaded, hides the thumbnail and spinner, and shows the bitmap.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.yy.android.bass.util.UrlUtils;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

final class PhotoLoadCallback extends LoadCallbackBase {

    /**
     * Holds the thumbnail URL; the imageUri passed to the callbacks is the full image.
     */
    final String url;

    PhotoLoadCallback(PhotoItemView photoItemView, String url) {
        super(photoItemView);
        this.url = url;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // HTTP URLs go through the network display call; any other value is treated as a local
        // file path.
        if (UrlUtils.isHttpUrl(url)) {
            ImageLoaders.displayImage(url, 0, owner.imageView);
        } else {
            ImageLoaders.displayFile(url, owner.imageView);
        }
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Setting the flag here means isLoaded turns true only when a bitmap was actually
        // delivered.
        owner.loaded = true;
        owner.imageView.setVisibility(View.GONE);
        owner.progressBar.setVisibility(View.GONE);
        owner.photoView.setImageBitmap(loadedImage);
    }

    /**
     * Hides the spinner, leaving the thumbnail visible; the view does not count as loaded.
     */
    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        owner.progressBar.setVisibility(View.GONE);
    }
}
