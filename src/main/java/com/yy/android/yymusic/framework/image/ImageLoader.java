/*
 * Runs image requests: a memory-cache hit is delivered at once on the caller's thread; otherwise
 * one of three pool threads reads the disk cache, a local file or the network and decodes the
 * bytes to the request's ImageConfig. fetch returns either an ImageResponse or a RequestError as a
 * plain Object, and a runnable posted to the main looper picks the error or response listener by
 * its type.
 */
package com.yy.android.yymusic.framework.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.Request;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ResponseData;
import com.yy.android.bass.http.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片请求队列：内存缓存命中时直接交付；否则在后台线程读磁盘缓存或下载（本地路径直接读文件），
 * 按请求的ImageConfig解码，再回到主线程放入缓存并交付。
 */
public final class ImageLoader {

    private final ImageCache cache;

    private final Resources resources;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ImageLoader(ImageCache cache, Resources resources) {
        this.cache = cache;
        this.resources = resources;
    }

    /**
     * 加入一个请求。
     */
    public void add(final ImageRequest request) {
        if (request.isCacheable()) {
            BitmapDrawable cached = cache.get(request.getUrl());
            if (cached != null) {
                request.deliverResponse(new ImageResult(request, cached));
                return;
            }
        }
        final ResponseListener responseListener = new ImageResponseListener(this, request);
        final ErrorListener errorListener = new ImageErrorListener(this, request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Cancellation is checked only before fetching; a request cancelled after this
                // point still gets its result posted.
                if (request.isCanceled()) {
                    return;
                }
                final Object result = fetch(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result instanceof RequestError) {
                            errorListener.onError((RequestError) result);
                        } else {
                            responseListener.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 取得并解码图片，返回ImageResponse或RequestError。
     */
    private Object fetch(ImageRequest request) {
        String url = request.getUrl();
        try {
            // The disk cache is checked first for every URL, local or remote; only a miss reads
            // the file or downloads.
            byte[] data = cache.readDisk(url);
            if (data == null) {
                if (isLocal(url)) {
                    data = readFile(url.startsWith("file://") ? url.substring("file://".length()) : url);
                } else {
                    ApiResponse<ResponseData> response = HttpRequestManager.getInstance().requestRaw(url, null, null);
                    // An HTTP error is returned as the result, so it reaches the error listener
                    // and nothing is written to disk.
                    if (response.error != null) {
                        return response.error;
                    }
                    data = response.data.data;
                    // Only downloaded bytes are written to the disk cache, and this happens before
                    // decoding, so they are kept even if decoding fails.
                    cache.writeDisk(url, data);
                }
            }
            Bitmap bitmap = BitmapDecoder.decodeBytes(data, request.getConfig());
            // A null bitmap means the bytes could not be decoded under the config; it is reported
            // as an error, not delivered.
            if (bitmap == null) {
                return new RequestError("cannot decode image " + url, null);
            }
            return new ImageResponse(url, bitmap);
        } catch (IOException e) {
            return new RequestError("cannot read image " + url, e);
        } catch (RuntimeException e) {
            return new RequestError("cannot load image " + url, e);
        }
    }

    private static boolean isLocal(String url) {
        return url.startsWith("/") || url.startsWith("file://");
    }

    /**
     * Reads the whole file into memory in 8 KB chunks; the finally block closes the stream even if
     * a read throws.
     */
    private static byte[] readFile(String path) throws IOException {
        InputStream in = new FileInputStream(new File(path));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * 在主线程把解码好的图片放入内存缓存（请求允许时）并交给请求。
     */
    static void handleResponse(ImageLoader owner, ImageResponse response, Request request) {
        ImageRequest imageRequest = (ImageRequest) request;
        // The same drawable instance goes into the memory cache (when allowed) and to the request.
        BitmapDrawable drawable = new RecyclingBitmapDrawable(owner.resources, response.bitmap);
        if (imageRequest.isCacheable()) {
            owner.cache.put(response.url, drawable);
        }
        imageRequest.deliverResponse(new ImageResult(imageRequest, drawable));
    }

    /**
     * 在后台线程执行任务。
     */
    void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
