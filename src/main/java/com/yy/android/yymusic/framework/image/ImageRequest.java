/*
 * Carries a URL together with its decode limits and its cache flag, for ImageLoader to act on.
 */
package com.yy.android.yymusic.framework.image;

import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.Request;
import com.yy.android.bass.http.ResponseListener;

/**
 * 一个图片请求：加入ImageLoader后，结果（ImageResult）或错误在主线程交给监听器。
 */
public class ImageRequest extends Request<ImageResult> {

    private final ImageConfig config;

    private final boolean cacheable;

    /**
     * @param cacheable 结果是否放入、是否先查内存缓存
     */
    public ImageRequest(String url, ImageConfig config, boolean cacheable,
                        ResponseListener<ImageResult> listener, ErrorListener errorListener) {
        super(url, listener, errorListener, null);
        // A null config falls back to the shared 1024x1024 ARGB_8888 preset, so getConfig never
        // returns null.
        this.config = config != null ? config : ImageConfig.getDefault();
        // ImageLoader reads this flag twice: before the memory lookup and again before putting the
        // decoded drawable into the cache.
        this.cacheable = cacheable;
    }

    public ImageConfig getConfig() {
        return config;
    }

    public boolean isCacheable() {
        return cacheable;
    }
}
