/*
 * Full-size photo cell that stacks a zoomable PhotoView, a centred square thumbnail and a centred
 * progress spinner. loadImage starts loading the full image and hands a PhotoLoadCallback the
 * thumbnail URL. That callback shows the thumbnail while the full image loads, then hides the
 * thumbnail and spinner and puts the result into the photo view. It also sets the loaded flag that
 * isLoaded reports.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.yy.android.bass.util.ScreenUtil;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

import uk.co.senab.photoview.PhotoView;

final class PhotoItemView extends RelativeLayout {

    PhotoView photoView;
    ProgressBar progressBar;
    ImageView imageView;
    private final int thumbSize;
    /**
     * Set true by PhotoLoadCallback once the full image arrives; stays false if loading fails.
     */
    boolean loaded;

    public PhotoItemView(Context context) {
        super(context);
        // The thumbnail side is a quarter of the screen width, so a 1080 px wide screen gives a
        // 270 px square.
        thumbSize = ScreenUtil.getScreenWidth(getContext()) / 4;

        photoView = new PhotoView(getContext());
        progressBar = new ProgressBar(getContext());
        imageView = new ImageView(getContext());

        LayoutParams progressLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressLp.addRule(CENTER_IN_PARENT, TRUE);
        progressBar.setLayoutParams(progressLp);

        LayoutParams photoLp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(photoLp);

        LayoutParams thumbLp = new LayoutParams(thumbSize, thumbSize);
        thumbLp.addRule(CENTER_IN_PARENT, TRUE);
        imageView.setLayoutParams(thumbLp);

        // Children added later draw on top, so the spinner sits above the thumbnail and the
        // thumbnail sits above the photo.
        this.addView(photoView);
        this.addView(imageView);
        this.addView(progressBar);
    }

    /**
     * Returns the zoomable PhotoView, typed only as an ImageView.
     */
    public final ImageView getPhotoView() {
        return photoView;
    }

    public final void loadImage(String thumbUrl, String url) {
        ImageLoaders.displayImage(url, new PhotoLoadCallback(this, thumbUrl));
    }

    public final boolean isLoaded() {
        return loaded;
    }
}
