/*
 * Base for observers that a BaseAsyncLoader registers. notifyContentChange marks the wrapped
 * loader's data stale by calling onContentChanged: directly when already on the main thread,
 * otherwise by posting it through one Handler shared by all observers.
 */
package com.yy.android.bass.loader;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.Loader;

/**
 * 加载器的观察者：子类实现各种 CoreClient 回调，在事件使加载器的数据过期时调用
 * {@link #notifyContentChange()}，加载器便重新加载。
 */
public class LoaderObserver {

    private static Handler mainHandler;

    protected final Loader<?> mLoader;

    public LoaderObserver(Loader<?> loader) {
        this.mLoader = loader;
    }

    /**
     * 通知加载器内容已变；可在任何线程调用，加载器总是在主线程上得到通知。
     */
    public void notifyContentChange() {
        // On the main thread the call is made directly, with no posting delay.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mLoader.onContentChanged();
        } else {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    mLoader.onContentChanged();
                }
            });
        }
    }

    private static synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
