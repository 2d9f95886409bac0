/*
 * Owns one ImageCache and one ImageLoader, created together by init, or by ensureInit the first
 * time an entry point needs them. bind shows a memory-cached drawable at once. Otherwise it puts a
 * RequestDrawable holding the loading bitmap and the new request on the view and queues the
 * request; the result is applied only while that same RequestDrawable is still on the view.
 * requestImage downloads to a file through HttpRequestManager, reads and deletes it on the
 * loader's executor, and posts the bytes or the error to the main thread. clearCache empties
 * memory at once and the disk on the loader's executor, then reports on the main thread.
 */
package com.yy.android.yymusic.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.ProgressListener;
import com.yy.android.bass.http.Request;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.ResponseData;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.codec.HashUtils;
import com.yy.android.bass.util.config.BasicConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * 应用的图片缓存和加载入口：把图片加载到ImageView，按URL存取缓存的图片，下载图片数据，清除缓存。
 * 在init之前使用时，缓存放在应用cache目录下的image子目录。
 */
public final class ImageCacheManager {

    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    /**
     * cache, loader and downloadDir are set together by init, and a later init replaces all three
     * together.
     */
    private ImageCache cache;

    private ImageLoader loader;

    private File downloadDir;

    /**
     * Bound to the main looper, so the requestImage and clearCache listeners run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCacheManager() {
    }

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * 磁盘缓存放在应用cache目录下的cacheDir子目录；内存缓存用最大内存的1/8。
     */
    public synchronized void init(Context context, String cacheDir) {
        File dir = new File(context.getCacheDir(), cacheDir);
        // With a maxMemory of 256 MB: 268435456 / 1024 = 262144 KB, and / 8 = 32768 KB, which
        // becomes the LruCache's maxSize in KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new ImageCache(maxKb, dir);
        loader = new ImageLoader(cache, context.getResources());
        downloadDir = new File(dir, "download");
    }

    /**
     * Synchronized like init, so threads racing here create only one cache and one loader.
     */
    private synchronized void ensureInit() {
        if (loader == null) {
            init(BasicConfig.INSTANCE.getAppContext(), "image");
        }
    }

    /**
     * 图片请求队列，load创建的请求加入其中才会执行。
     */
    public ImageLoader getRequestQueue() {
        ensureInit();
        return loader;
    }

    /**
     * 创建（不执行）一个图片请求。
     *
     * @param cacheable 是否使用内存缓存
     */
    public ImageRequest load(String url, ImageConfig config, Context context, boolean cacheable,
                             ResponseListener listener, ErrorListener errorListener) {
        // Nothing runs until the request is added to the queue from getRequestQueue. This method
        // does not call ensureInit.
        return new ImageRequest(url, config, cacheable, listener, errorListener);
    }

    /**
     * 内存缓存中key对应的图片，没有时为null。
     */
    public BitmapDrawable get(String key) {
        ensureInit();
        return cache.get(key);
    }

    public void put(String key, BitmapDrawable drawable) {
        ensureInit();
        cache.put(key, drawable);
    }

    /**
     * 把图片加载到view：加载中显示loadingResId，失败时显示errorResId（为0时不显示）。
     */
    public void loadImage(String url, ImageView view, int loadingResId, int errorResId) {
        bind(url, view, ImageConfig.getDefault(), loadingResId, errorResId);
    }

    /**
     * 按config解码并加载到view。
     */
    public void loadImage(String url, ImageView view, ImageConfig config) {
        bind(url, view, config, 0, 0);
    }

    private void bind(String url, final ImageView view, ImageConfig config, int loadingResId, final int errorResId) {
        if (view == null) {
            return;
        }
        ensureInit();
        // A view reused for another URL first cancels the request still attached to it, so the old
        // load stops.
        Drawable current = view.getDrawable();
        if (current instanceof RequestDrawable) {
            Request previous = ((RequestDrawable) current).getRequest();
            if (previous != null) {
                previous.cancel();
            }
        }
        // A null or empty URL shows the error image, or clears the view when errorResId is 0, and
        // starts no request.
        if (url == null || url.length() == 0) {
            if (errorResId != 0) {
                view.setImageResource(errorResId);
            } else {
                view.setImageDrawable(null);
            }
            return;
        }
        BitmapDrawable cached = cache.get(url);
        // A memory hit is set directly, with no placeholder and no request.
        if (cached != null) {
            view.setImageDrawable(cached);
            return;
        }
        // The listeners are made before the request exists, so they read it through this
        // one-element array, which is filled before the request is queued.
        final ImageRequest[] holder = new ImageRequest[1];
        ImageRequest request = new ImageRequest(url, config, true, new ResponseListener<ImageResult>() {
            @Override
            public void onResponse(ImageResult result) {
                if (isBound(view, holder[0])) {
                    view.setImageDrawable(result.drawable);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(RequestError error) {
                if (isBound(view, holder[0]) && errorResId != 0) {
                    view.setImageResource(errorResId);
                }
            }
        });
        holder[0] = request;
        // The loading resource is decoded on the calling thread for every bind. A loadingResId of
        // 0 gives a RequestDrawable with a null bitmap.
        Bitmap placeholder = loadingResId != 0
                ? BitmapFactory.decodeResource(view.getResources(), loadingResId) : null;
        view.setImageDrawable(new RequestDrawable(view.getResources(), placeholder, request));
        loader.add(request);
    }

    /**
     * This is an identity test: once the view is bound to another URL or given another drawable,
     * an older request's result or error is ignored.
     */
    private static boolean isBound(ImageView view, ImageRequest request) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof RequestDrawable && ((RequestDrawable) drawable).getRequest() == request;
    }

    /**
     * 下载图片的原始数据：进度交给progressListener，完成后listener收到ResponseData（data为图片字节）。
     */
    public void requestImage(final String url, RequestParams params, final ResponseListener listener,
                             final ErrorListener errorListener, ProgressListener progressListener) {
        ensureInit();
        // The file name is the URL's hash, so one URL always maps to the same path.
        final String path = new File(downloadDir, HashUtils.hash(url)).getPath();
        HttpRequestManager.getInstance().download(url, null, path, new ResponseListener<String>() {
            @Override
            public void onResponse(final String localPath) {
                // The file is read on the loader's executor, and only the outcome is posted to the
                // main thread.
                loader.execute(new Runnable() {
                    @Override
                    public void run() {
                        final Object result = readDownload(localPath);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // readDownload returns either a ResponseData or a RequestError. If
                                // the matching listener is null, the outcome is dropped.
                                if (result instanceof RequestError) {
                                    if (errorListener != null) {
                                        errorListener.onError((RequestError) result);
                                    }
                                } else if (listener != null) {
                                    listener.onResponse(result);
                                }
                            }
                        });
                    }
                });
            }
        }, errorListener, progressListener);
    }

    private static Object readDownload(String localPath) {
        File file = new File(localPath);
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                Map<String, String> headers = Collections.emptyMap();
                // The status 200 and the empty headers are fixed values; only the bytes come from
                // the file.
                return new ResponseData(200, out.toByteArray(), headers);
            } finally {
                in.close();
                // Once the file is open, it is deleted after reading, whether or not the read
                // succeeded.
                file.delete();
            }
        } catch (IOException e) {
            return new RequestError("cannot read downloaded image " + localPath, e);
        }
    }

    /**
     * 清除内存和磁盘缓存，完成后在主线程调用listener（参数为null），磁盘文件删不掉时调用errorListener。
     */
    public void clearCache(final ResponseListener listener, final ErrorListener errorListener) {
        ensureInit();
        // Memory is cleared on the caller's thread before this method returns; only the disk
        // deletion runs on the executor.
        cache.clearMemory();
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final boolean cleared = cache.clearDisk();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cleared) {
                            if (listener != null) {
                                listener.onResponse(null);
                            }
                        } else if (errorListener != null) {
                            errorListener.onError(new RequestError("cannot delete image cache files", null));
                        }
                    }
                });
            }
        });
    }
}
