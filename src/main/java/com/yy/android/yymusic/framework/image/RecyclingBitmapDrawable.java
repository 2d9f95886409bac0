/*
 * Two reference counters are changed under the drawable's lock, and each change is followed by
 * checkState, which recycles the bitmap when neither count is positive and the drawable has been
 * displayed.
 */
package com.yy.android.yymusic.framework.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * 记录是否在内存缓存中、被几个RecycleImageView显示的BitmapDrawable：显示过之后，
 * 既不在缓存中也不再显示时回收Bitmap。从没被RecycleImageView显示过的不会回收，普通ImageView用它也安全。
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {

    private int cacheRefCount;

    private int displayRefCount;

    private boolean hasBeenDisplayed;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /**
     * 被RecycleImageView显示（true）或不再显示（false）。
     */
    public void setIsDisplayed(boolean isDisplayed) {
        synchronized (this) {
            if (isDisplayed) {
                displayRefCount++;
                hasBeenDisplayed = true;
            } else {
                displayRefCount--;
            }
        }
        checkState();
    }

    /**
     * 放入（true）或移出（false）内存缓存。
     */
    public void setIsCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                cacheRefCount++;
            } else {
                cacheRefCount--;
            }
        }
        checkState();
    }

    private synchronized void checkState() {
        // Example: cached gives counts (1,0), shown gives (1,1), evicted gives (0,1) and the
        // bitmap is kept; hidden gives (0,0) and it is recycled. A drawable that is cached and
        // then evicted without ever being displayed stays live.
        if (cacheRefCount <= 0 && displayRefCount <= 0 && hasBeenDisplayed) {
            Bitmap bitmap = getBitmap();
            // The isRecycled check keeps a repeated drop to zero from recycling the bitmap twice.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
