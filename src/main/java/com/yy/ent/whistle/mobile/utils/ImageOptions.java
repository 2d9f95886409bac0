package com.yy.ent.whistle.mobile.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片显示参数。
 */
public final class ImageOptions {

    private ImageOptions() {
    }

    /**
     * Options that cache in memory and on disk and show resId while loading, for an empty uri and
     * on failure. resId 0 shows nothing in those cases.
     */
    public static DisplayImageOptions getOptions(int resId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
