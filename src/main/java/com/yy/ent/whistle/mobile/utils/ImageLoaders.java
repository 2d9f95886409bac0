package com.yy.ent.whistle.mobile.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载入口，经由 WhistleApp 初始化的 ImageLoader。
 */
public final class ImageLoaders {

    private ImageLoaders() {
    }

    public static void displayImage(String url, ImageView imageView) {
        displayImage(url, 0, imageView);
    }

    /**
     * defaultResId shows while loading, for an empty url and on failure; 0 shows nothing.
     */
    public static void displayImage(String url, int defaultResId, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.getOptions(defaultResId));
    }

    /**
     * Loads without a view; the listener receives the bitmap.
     */
    public static void displayImage(String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(url, ImageOptions.getOptions(0), listener);
    }

    /**
     * path is a local file path.
     */
    public static void displayFile(String path, ImageView imageView) {
        displayFile(path, 0, imageView);
    }

    public static void displayFile(String path, int defaultResId, ImageView imageView) {
        displayImage(path == null ? null : Scheme.FILE.wrap(path), defaultResId, imageView);
    }

    /**
     * Shows a drawable resource. A load still pending for the view is cancelled first, so it cannot
     * replace the resource later.
     */
    public static void displayResource(int resId, ImageView imageView) {
        ImageLoader.getInstance().cancelDisplayTask(imageView);
        imageView.setImageResource(resId);
    }
}
