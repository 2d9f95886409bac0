/*
 * Base loader that runs loads on a background thread and keeps the last delivered result in data,
 * giving it again on restart. On the first onStartLoading it calls onCreateObserver once, then
 * registers every observer through the subclass hook. onReset unregisters them and drops data, and
 * the next start registers the same observers again without creating new ones. A start reloads
 * when the content changed while stopped, or when nothing is cached.
 */
package com.yy.android.bass.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 在后台线程加载数据的加载器基类，缓存最后一个结果。
 * <p>
 * 子类在 {@link #onCreateObserver()} 中 {@link #addObserver 加入}观察者，并覆写
 * {@link #registerObserver}/{@link #unregisterObserver} 把它们登记到事件源（如 EventBus）。
 * 观察者在加载器第一次启动时创建并登记，在加载器重置时注销；它们报告内容变化时加载器重新加载
 * （已停止时等到下次启动）。
 */
public abstract class BaseAsyncLoader<D> extends AsyncTaskLoader<D> {

    /**
     * Read by FilterDataLoaderCallbackAdapter, which destroys the loader after its first result
     * when this is true.
     */
    private final boolean removeFirstComplete;

    private final List<LoaderObserver> observers = new ArrayList<LoaderObserver>();

    /**
     * Stays true after a reset, so onCreateObserver runs at most once per loader instance.
     */
    private boolean observersCreated;

    private boolean observersRegistered;

    private D data;

    public BaseAsyncLoader(Context context) {
        this(context, false);
    }

    /**
     * @param removeFirstComplete 为 true 时，交付第一个结果后加载器即被移除（见
     *        {@link FilterDataLoaderCallbackAdapter}），用于一次性的操作。
     */
    public BaseAsyncLoader(Context context, boolean removeFirstComplete) {
        super(context);
        this.removeFirstComplete = removeFirstComplete;
    }

    public boolean isRemoveFirstComplete() {
        return removeFirstComplete;
    }

    /**
     * 最后交付的结果，没有时为 null。
     */
    public D getData() {
        return data;
    }

    public boolean haveData() {
        return data != null;
    }

    /**
     * 子类在此加入观察者。
     */
    protected void onCreateObserver() {
    }

    protected final void addObserver(LoaderObserver observer) {
        // Null and duplicates are ignored so one observer is never registered twice; an observer
        // added while registration is active is registered at once.
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        if (observersRegistered) {
            registerObserver(observer);
        }
    }

    protected void registerObserver(LoaderObserver observer) {
    }

    protected void unregisterObserver(LoaderObserver observer) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void deliverResult(D result) {
        // A result that arrives after a reset is dropped and not cached.
        if (isReset()) {
            return;
        }
        // A marked LoaderResult is replaced by a new wrapper around the same data, so the
        // LoaderManager sees a new object and calls back again; the new wrapper's changed flag is
        // false.
        if (result instanceof LoaderResult && ((LoaderResult) result).isChanged()) {
            result = (D) new LoaderResult(((LoaderResult) result).getResult());
        }
        data = result;
        // While stopped, the result is only cached, and onStartLoading delivers it later.
        if (isStarted()) {
            super.deliverResult(result);
        }
    }

    @Override
    protected void onStartLoading() {
        if (!observersCreated) {
            observersCreated = true;
            onCreateObserver();
        }
        if (!observersRegistered) {
            observersRegistered = true;
            // Iterates over a copy so that a registerObserver hook which adds observers does not
            // break the loop.
            for (LoaderObserver observer : new ArrayList<LoaderObserver>(observers)) {
                registerObserver(observer);
            }
        }
        // Cached data goes out first so the UI has something to show while any reload runs.
        if (data != null) {
            deliverResult(data);
        }
        // takeContentChanged also clears the flag that onContentChanged set while the loader was
        // stopped, so one change causes one reload.
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // Cleared so the next start finds no data and loads afresh.
        data = null;
        if (observersRegistered) {
            observersRegistered = false;
            for (LoaderObserver observer : new ArrayList<LoaderObserver>(observers)) {
                unregisterObserver(observer);
            }
        }
    }
}
