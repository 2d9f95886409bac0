/*
 * Holds the decode limits for images as immutable values (a maximum width and height in pixels and
 * a Bitmap pixel format), with two shared presets that callers pick or ImageRequest falls back to.
 */
package com.yy.android.yymusic.framework.image;

import android.graphics.Bitmap;

/**
 * 图片解码的参数：解码后的最大宽高（像素）和像素格式。
 */
public final class ImageConfig {

    /**
     * These presets are shared, and every field is final, so one instance can be handed to every
     * request.
     */
    private static final ImageConfig DEFAULT = new ImageConfig(1024, 1024, Bitmap.Config.ARGB_8888);

    private static final ImageConfig AVATAR = new ImageConfig(256, 256, Bitmap.Config.ARGB_8888);

    private final int maxWidth;

    private final int maxHeight;

    private final Bitmap.Config bitmapConfig;

    public ImageConfig(int maxWidth, int maxHeight, Bitmap.Config bitmapConfig) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.bitmapConfig = bitmapConfig;
    }

    /**
     * 一般图片：最大1024x1024。
     */
    public static ImageConfig getDefault() {
        return DEFAULT;
    }

    /**
     * 头像：最大256x256。
     */
    public static ImageConfig avatarConfig() {
        return AVATAR;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }
}
