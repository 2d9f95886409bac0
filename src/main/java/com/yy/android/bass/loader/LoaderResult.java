/*
 * Mutable holder for a loader's data plus a changed flag; BaseAsyncLoader reads the
 * package-private isChanged to rewrap and deliver again data that was modified in place.
 */
package com.yy.android.bass.loader;

/**
 * 加载器交给界面的结果：包着加载得到的数据。
 * <p>
 * 加载器的结果对象不变时，LoaderManager 不会再次回调；就地修改了数据后调用
 * {@link #markChanged()}，{@link BaseAsyncLoader#deliverResult} 会换成一个新的结果对象再交付。
 */
public class LoaderResult<T> {

    private T result;

    private boolean changed;

    /**
     * Leaves result null, which the adapter passes on as null data.
     */
    public LoaderResult() {
    }

    public LoaderResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    /**
     * 标记数据已就地修改，需要重新交付。
     */
    public void markChanged() {
        changed = true;
    }

    boolean isChanged() {
        return changed;
    }
}
