package me.nereo.multi_image_selector.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import me.nereo.multi_image_selector.R;

/**
 * How the picker shows a thumbnail: a grey tile while loading and when the file cannot be read.
 */
public final class ImageDisplayOptions {

    private static DisplayImageOptions options;

    private ImageDisplayOptions() {
    }

    public static synchronized DisplayImageOptions getDisplayOptions() {
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_error)
                    .showImageForEmptyUri(R.drawable.default_error)
                    .showImageOnFail(R.drawable.default_error)
                    .cacheInMemory(true)
                    .considerExifParams(true)
                    .build();
        }
        return options;
    }
}
